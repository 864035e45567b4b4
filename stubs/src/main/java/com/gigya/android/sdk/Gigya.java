// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. Talks to the accounts API of the stand-in server (${backend.url}/accounts.<dataCenter>/<api>, form
// POST; data center "eu1.gigya.com", or the system property gigya.domain), keeps the session in the app's
// SharedPreferences, and shows the login screen-set (e-mail, password, Log in, Cancel) as a screen of its own,
// ScreenSetActivity, started over the resumed activity. Callbacks run on the main thread.
package com.gigya.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.PendingRegistrationResolver;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Gigya<T extends GigyaAccount> {
    private static final String PREFS = "gigya_session";
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gigya");
        t.setDaemon(true);
        return t;
    });

    private static Gigya<? extends GigyaAccount> instance;
    private static Application application;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private static SessionInfo memorySession;
    private static String memoryUid;
    private static GigyaPluginCallback<? extends GigyaAccount> screenSetCallback;

    private Class<T> accountClass;
    private T cachedAccount;

    private Gigya(Class<T> accountClass) {
        this.accountClass = accountClass;
    }

    public static synchronized void setApplication(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { resumedActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (resumedActivity.get() == activity) {
                    resumedActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Gigya<GigyaAccount> getInstance() {
        return getInstance(GigyaAccount.class);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (instance == null) {
            instance = new Gigya<>(accountClass);
        } else if (accountClass != GigyaAccount.class && instance.accountClass != accountClass) {
            Gigya<V> typed = (Gigya<V>) instance;
            typed.accountClass = accountClass;
            typed.cachedAccount = null;
        }
        return (Gigya<V>) instance;
    }

    // ---- session

    public SessionInfo getSession() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return memorySession;
        }
        String token = prefs.getString("token", null);
        return token == null ? null : new SessionInfo(token, prefs.getString("secret", null), 0);
    }

    private String sessionUid() {
        SharedPreferences prefs = prefs();
        return prefs == null ? memoryUid : prefs.getString("uid", null);
    }

    /**
     * Token, secret and UID are kept as plain strings in SharedPreferences, or in static fields
     * when no Application is set; the Gigya SDK stores the session encrypted.
     */
    private void saveSession(JsonObject response) {
        JsonObject info = response.getAsJsonObject("sessionInfo");
        String uid = response.has("UID") ? response.get("UID").getAsString() : null;
        if (info == null || uid == null) {
            return;
        }
        String token = info.get("sessionToken").getAsString();
        String secret = info.get("sessionSecret").getAsString();
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            memorySession = new SessionInfo(token, secret, 0);
            memoryUid = uid;
        } else {
            prefs.edit().putString("token", token).putString("secret", secret).putString("uid", uid).apply();
        }
    }

    private void clearSession() {
        cachedAccount = null;
        memorySession = null;
        memoryUid = null;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    private static SharedPreferences prefs() {
        return application == null ? null : application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- account

    public void getAccount(GigyaCallback<T> callback) {
        getAccount(false, callback);
    }

    public void getAccount(boolean invalidateCache, GigyaCallback<T> callback) {
        final String uid = sessionUid();
        SessionInfo session = getSession();
        if (uid == null || session == null || !session.isValid()) {
            postError(callback, new GigyaError(403005, "Unauthorized user", errorJson(403005, "Unauthorized user")));
            return;
        }
        // A cached account here stays until it is invalidated, logout clears it or another account
        // class is set; the Gigya SDK keeps it only for a configured cache time.
        if (!invalidateCache && cachedAccount != null) {
            final T account = cachedAccount;
            MAIN.post(() -> callback.onSuccess(account));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("UID", uid);
        call("accounts.getAccountInfo", params, new GigyaCallback<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse response) {
                T account = response.parseTo(accountClass);
                cachedAccount = account;
                callback.onSuccess(account);
            }

            @Override
            public void onError(GigyaError error) {
                callback.onError(error);
            }
        });
    }

    /** Saves the account's profile and data, then answers the account as stored. */
    public void setAccount(T account, GigyaCallback<T> callback) {
        JsonObject json = GSON.toJsonTree(account).getAsJsonObject();
        Map<String, Object> params = new HashMap<>();
        params.put("UID", account.UID != null ? account.UID : sessionUid());
        for (String field : new String[] {"profile", "data"}) {
            JsonElement value = json.get(field);
            if (value != null && value.isJsonObject()) {
                params.put(field, value.toString());
            }
        }
        call("accounts.setAccountInfo", params, new GigyaCallback<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse response) {
                cachedAccount = null;
                getAccount(true, callback);
            }

            @Override
            public void onError(GigyaError error) {
                callback.onError(error);
            }
        });
    }

    /** Calls an accounts API method with the session; a null callback ignores the answer. */
    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        call(api, params, callback == null ? new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse obj) { }
            @Override public void onError(GigyaError error) { }
        } : callback);
    }

    /**
     * Logs in: with "loginID" and "password" in params, against the accounts on the stand-in server; a social
     * provider has no login screen on this machine, so such a login ends as cancelled.
     */
    public void login(String provider, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        if (params == null || !params.containsKey("loginID") || !params.containsKey("password")) {
            MAIN.post(callback::onOperationCanceled);
            return;
        }
        passwordLogin(String.valueOf(params.get("loginID")), String.valueOf(params.get("password")), callback);
    }

    private void passwordLogin(String loginId, String password, GigyaLoginCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginID", loginId);
        params.put("password", password);
        params.put("include", "profile,data");
        call("accounts.login", params, new GigyaCallback<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse response) {
                saveSession(response.parseTo(JsonObject.class));
                T account = response.parseTo(accountClass);
                cachedAccount = account;
                callback.onSuccess(account);
            }

            @Override
            public void onError(GigyaError error) {
                if (error.getErrorCode() == 206001) {
                    GigyaApiResponse response = new GigyaApiResponse(error.getData());
                    callback.onPendingRegistration(response,
                            new PendingRegistrationResolver(response.getField("regToken", String.class)));
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    public void logout() {
        String uid = sessionUid();
        clearSession();
        if (uid != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("UID", uid);
            send("accounts.logout", params, null);
        }
    }

    /** Shows the login screen-set: e-mail and password; a wrong one is shown on its screen, which stays. */
    public void showScreenSet(String screensSet, boolean fullScreen, Map<String, Object> params,
            GigyaPluginCallback<T> callback) {
        // The fullScreen and params arguments are not used, and screensSet only shows up in the
        // error event, so the same native e-mail and password form always appears; the Gigya SDK
        // loads the named screen-set from the site's configuration and renders it in a web view.
        MAIN.post(() -> {
            Activity activity = resumedActivity.get();
            if (activity == null || activity.isFinishing()) {
                Map<String, Object> event = new HashMap<>();
                event.put("eventName", "error");
                event.put("screenSetID", screensSet);
                event.put("errorCode", 500001);
                event.put("errorMessage", "No activity to show the screen-set on");
                callback.onError(new GigyaPluginEvent(event));
                return;
            }
            screenSetCallback = callback;
            activity.startActivity(new Intent(activity, ScreenSetActivity.class));
        });
    }

    /** Lays the login screen-set out on its screen, for the callback of the last showScreenSet. */
    @SuppressWarnings("unchecked")
    static void showLoginScreen(ScreenSetActivity activity) {
        ((Gigya<GigyaAccount>) instance).showLoginScreen(activity, (GigyaPluginCallback<GigyaAccount>) screenSetCallback);
    }

    private void showLoginScreen(ScreenSetActivity activity, GigyaPluginCallback<T> callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("Log in");
        EditText email = new EditText(activity);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText password = new EditText(activity);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TextView error = new TextView(activity);
        error.setVisibility(View.GONE);
        Button login = new Button(activity);
        login.setText("Log in");
        Button cancel = new Button(activity);
        cancel.setText("Cancel");
        layout.addView(title);
        layout.addView(email);
        layout.addView(password);
        layout.addView(error);
        layout.addView(login);
        layout.addView(cancel);
        activity.setContentView(layout);
        final boolean[] done = {false};
        activity.cancel = () -> {
            if (!done[0]) {
                done[0] = true;
                callback.onCanceled();
            }
            activity.finish();
        };
        cancel.setOnClickListener(v -> activity.cancel.run());
        login.setOnClickListener(v -> {
            login.setEnabled(false);
            passwordLogin(email.getText().toString().trim(), password.getText().toString(), new GigyaLoginCallback<T>() {
                @Override
                public void onSuccess(T account) {
                    done[0] = true;
                    activity.finish();
                    callback.onLogin(account);
                }

                @Override
                public void onError(GigyaError e) {
                    login.setEnabled(true);
                    error.setText(e.getLocalizedMessage());
                    error.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    // ---- transport

    private void call(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        // Only the session token is added here, with no API key and no timestamp, nonce or
        // signature from the session secret; the Gigya SDK adds the site's API key to its requests
        // and signs those made with a session.
        final Map<String, Object> all = new HashMap<>(params);
        SessionInfo session = getSession();
        if (session != null && !all.containsKey("oauth_token")) {
            all.put("oauth_token", session.getSessionToken());
        }
        NETWORK.execute(() -> {
            String body;
            try {
                body = post(api, all);
            } catch (IOException e) {
                String message = "Network error: " + e.getMessage();
                postError(callback, new GigyaError(500026, message, errorJson(500026, message)));
                return;
            }
            GigyaApiResponse response = new GigyaApiResponse(body);
            if (response.getErrorCode() != 0) {
                String message = response.getField("errorMessage", String.class);
                postError(callback, new GigyaError(response.getErrorCode(), message, body));
            } else {
                MAIN.post(() -> callback.onSuccess(response));
            }
        });
    }

    private static String post(String api, Map<String, Object> params) throws IOException {
        String base = System.getProperty("backend.url");
        if (base == null) {
            throw new IOException("no accounts server: backend.url is not set");
        }
        String domain = System.getProperty("gigya.domain", "eu1.gigya.com");
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            if (p.getValue() == null) {
                continue;
            }
            Object v = p.getValue();
            String value = v instanceof String || v instanceof Number || v instanceof Boolean ? v.toString() : GSON.toJson(v);
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/accounts." + domain + "/" + api).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            String body = bytes.toString("UTF-8");
            if (!body.trim().startsWith("{")) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return body;
        } finally {
            connection.disconnect();
        }
    }

    private static String errorJson(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        o.addProperty("statusCode", code / 1000);
        return o.toString();
    }

    private static <V> void postError(GigyaCallback<V> callback, GigyaError error) {
        MAIN.post(() -> callback.onError(error));
    }
}
