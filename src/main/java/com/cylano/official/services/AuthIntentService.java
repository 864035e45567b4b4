package com.cylano.official.services;

import android.app.IntentService;
import android.content.Intent;

import com.cylano.official.eventbusobjects.AuthDoneEvent;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Checks a login: posts the extras "username" and "password" as a form to the subscription
 * validation URL in the extra "url", and posts the answer as an AuthDoneEvent with the HTTP status
 * and the XML body, or with AbstractFeedIntentService.CODE_ERROR and the error message when the
 * request fails.
 */
public class AuthIntentService extends IntentService {

    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.interceptors().add(new BackendUrlInterceptor());
    }

    public AuthIntentService() {
        super("AuthIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String username = intent.getStringExtra("username");
        String password = intent.getStringExtra("password");
        if (url == null || username == null || password == null) {
            return;
        }

        AuthDoneEvent event;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .post(new FormEncodingBuilder()
                            .add("username", username)
                            .add("password", password)
                            .build())
                    .build();
            Response response = client.newCall(request).execute();
            event = new AuthDoneEvent(response.code(), response.body().string());
        } catch (IOException e) {
            event = new AuthDoneEvent(AbstractFeedIntentService.CODE_ERROR, e.getLocalizedMessage());
        }
        EventBus.getDefault().post(event);
    }
}
