/*
 * Login screen inside a sliding panel: a tap on the login button checks the username and password
 * fields, then hands them, with a validation URL read from shared preferences, to
 * AuthIntentService. An AuthDoneEvent is handled on the main thread and parsed as XML. A valid
 * result marks the user as logged in and pops the back stack; a wrong username or password shows a
 * dialog. Between onResume and onPause the fragment is registered on the default EventBus, reloads
 * content through a ContentProvider on a repeating Handler task, and hides the audio player.
 * onPause undoes each of these.
 */
package com.cylano.official.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cylano.official.Config;
import com.cylano.official.ContentProvider;
import com.cylano.official.R;
import com.cylano.official.eventbusobjects.AuthDoneEvent;
import com.cylano.official.eventbusobjects.HideAudioPlayerEvent;
import com.cylano.official.eventbusobjects.ShowAudioPlayerEvent;
import com.cylano.official.eventbusobjects.ShowMessageEvent;
import com.cylano.official.objects.AuthResponse;
import com.cylano.official.parsers.AuthReponseXMLParser;
import com.cylano.official.services.AuthIntentService;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.util.Map;

/**
 * Only tells lint that the class may use API 16 calls; it adds no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AuthFragment extends Fragment implements View.OnClickListener
{
    /**
     * Optional argument key; when present, its string replaces the header title.
     */
    public static final String KEY_TITLE = "title";
    /**
     * Shared preferences key set to true once a login response is valid.
     */
    public static final String KEY_IS_LOGGED = "is_logged";

    /**
     * Milliseconds for each half of an empty-field blink: fade in 500 ms, then fade out 500 ms,
     * 1000 ms in total.
     */
    private static final int ANIM_DURATION = 500;

    /**
     * Created in onCreate, registered in onResume and paused in onPause.
     */
    private ContentProvider contentProvider;

    /**
     * Created at field initialisation, so it posts to the looper of the thread building the
     * fragment, normally the main thread.
     */
    private Handler handler = new Handler();
    // reloads the content every minute while the fragment is resumed
    private Runnable handlerTask = new Runnable()
    {
        @Override
        public void run()
        {
            // Each run loads once and then schedules itself again after Config.REFRESH_INTERVAL,
            // so the task repeats until onPause removes its callbacks.
            contentProvider.loadData();
            handler.postDelayed(handlerTask, Config.REFRESH_INTERVAL);
        }
    };

    private boolean isDataDisplayed = false;

    private SlidingUpPanelLayout slidingUpPanelLayout;
    private ImageView slidingPanelHeaderArrow;

    private TypefacedTextView signUpBtn;
    private TypefacedTextView loginBtn;
    private EditText usernameET;
    private View usernameBg;
    private AnimatorSet usernameBgAnim;
    private EditText passwordET;
    private View passwordBg;
    private AnimatorSet passwordBgAnim;

    private TypefacedTextView forgottenPassword;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The key given to init is the same key setData looks for in the loaded map.
        contentProvider = new ContentProvider();
        contentProvider.init(getActivity(), null, "ARSFeedEndpointMetadata");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_auth, container, false);

        TypefacedTextView headerTitle = (TypefacedTextView) view.findViewById(R.id.header_title);
        Bundle args = getArguments();
        // Arguments are optional; without a title the layout's own header text stays.
        if (args != null && args.containsKey(KEY_TITLE))
        {
            headerTitle.setText(args.getString(KEY_TITLE));
        }

        signUpBtn = (TypefacedTextView)view.findViewById(R.id.signup);
        signUpBtn.setOnClickListener(this);
        loginBtn = (TypefacedTextView)view.findViewById(R.id.login);
        // toUpperCase without a locale argument uses the device's default locale.
        loginBtn.setText(getString(R.string.log_in).toUpperCase());
        loginBtn.setOnClickListener(this);

        // The cast requires the layout's root view to be a SlidingUpPanelLayout, otherwise it
        // throws ClassCastException.
        slidingUpPanelLayout = (SlidingUpPanelLayout)view;
        slidingUpPanelLayout.setPanelSlideListener(panelSlideListener);
        usernameET = (EditText)view.findViewById(R.id.username);
        passwordET = (EditText)view.findViewById(R.id.password);
        forgottenPassword = (TypefacedTextView)view.findViewById(R.id.forgotten_password);
        slidingPanelHeaderArrow = (ImageView)view.findViewById(R.id.arrow);


        //EditTexts: background blink animations shown when a field is left empty
        usernameBg = view.findViewById(R.id.username_bg);
        // If the layout has no such view, the AnimatorSet stays null.
        if(usernameBg != null)
        {
            usernameBgAnim = new AnimatorSet();

            ObjectAnimator bgShow = ObjectAnimator.ofFloat(usernameBg, "alpha", 0f, 1f);
            bgShow.setDuration(ANIM_DURATION);

            ObjectAnimator bgHide = ObjectAnimator.ofFloat(usernameBg, "alpha", 1f, 0f);
            bgHide.setDuration(ANIM_DURATION);

            // before() chains the fade-out to start only when the fade-in ends, giving a single
            // blink.
            usernameBgAnim.play(bgShow).before(bgHide);
        }

        passwordBg = view.findViewById(R.id.password_bg);
        if(passwordBg != null)
        {
            passwordBgAnim = new AnimatorSet();

            ObjectAnimator bgShow = ObjectAnimator.ofFloat(passwordBg, "alpha", 0f, 1f);
            bgShow.setDuration(ANIM_DURATION);

            ObjectAnimator bgHide = ObjectAnimator.ofFloat(passwordBg, "alpha", 1f, 0f);
            bgHide.setDuration(ANIM_DURATION);

            // Same two-step blink as the username field, applied to the password background.
            passwordBgAnim.play(bgShow).before(bgHide);
        }

        forgottenPassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the page in whichever app handles ACTION_VIEW for this URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.club.example/forgot-password"));
                startActivity(browserIntent);
            }
        });
        return view;
    }

    /**
     * Ties the panel position to the sign-up button's opacity and to the header arrow's direction,
     * and logs analytics when the panel is fully opened.
     */
    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener()
    {
        @Override
        public void onPanelSlide(View panel, float slideOffset)
        {
            // Fades the sign-up button as the panel opens: offset 0 gives alpha 1, offset 0.25
            // gives 0.75, and fully expanded (1) gives 0.
            signUpBtn.setAlpha(1-slideOffset);
        }

        @Override
        public void onPanelCollapsed(View panel)
        {
            slidingPanelHeaderArrow.setImageResource(R.drawable.expand_arrow_up);
        }

        @Override
        public void onPanelExpanded(View panel)
        {
            slidingPanelHeaderArrow.setImageResource(R.drawable.expand_arrow_down);
            // Logged on every expansion, not only the first.
            FlurryAgent.logEvent("Event - Log In (Benefits)");
            GAUtils.sendEvent(getActivity(), "Log In", "Benefits", null);
        }

        // The anchored and hidden states need no change here.
        @Override
        public void onPanelAnchored(View panel)
        {
        }

        @Override
        public void onPanelHidden(View panel)
        {
        }
    };

    @Override
    public void onResume()
    {
        super.onResume();

        // The provider is registered before the first loadData call made by handlerTask.run below.
        contentProvider.registerEventBus();

        // Runs the task synchronously for an immediate load; the task then keeps rescheduling
        // itself.
        handlerTask.run();

        //hide the audioplayer
        EventBus.getDefault().post(new HideAudioPlayerEvent());

        // Registered only while resumed, so events posted while paused are not delivered to this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Drops any pending run so the refresh loop stops; the next onResume restarts it.
        handler.removeCallbacks(handlerTask);
        contentProvider.pause();

        //show the audioplayer
        EventBus.getDefault().post(new ShowAudioPlayerEvent());

        // Mirrors the register call in onResume; registering again while still registered would
        // make this EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the data loaded by the content provider.
     *
     * @param dataLoadedEvent The event holding the loaded content requests
     */
    public void onEvent(ContentProvider.DataLoadedEvent dataLoadedEvent)
    {
        // With this EventBus, onEvent runs on the posting thread, unlike the onEventMainThread
        // handler below.
        setData(dataLoadedEvent.contentRequestMap);
    }

    /**
     * Runs on the main thread, so the dialogs and back stack change below are made there. Only a
     * 200 code with a non-null response is processed; any other code or a null response is ignored
     * without feedback.
     */
    public void onEventMainThread(AuthDoneEvent event)
    {
        if(event.code == 200)
        {
            String responseStr = event.response;
            if(responseStr != null)
            {
                try
                {
                    AuthReponseXMLParser authReponseXMLParser = new AuthReponseXMLParser();
                    // getBytes uses the platform default charset to turn the response back into
                    // bytes for the XML parser.
                    AuthResponse authResponse = authReponseXMLParser.parseAuthResponse(new ByteArrayInputStream(responseStr.getBytes()));
                    if(authResponse.isValid)
                    {
                        // The flag is written before the back stack is popped, so it is already
                        // stored when the previous screen returns.
                        SharedPreferencesUtils.putBooleanPref(getActivity(), KEY_IS_LOGGED, true);

                        // popBackStack is asynchronous; the transaction runs later on the main
                        // thread.
                        getActivity().getSupportFragmentManager().popBackStack();

                        //flurry
                        FlurryAgent.logEvent("Event - Log In Success Validate");
                        GAUtils.sendEvent(getActivity(), "Log In", "Validate", "Success");
                    }
                    else
                    {
                        // Only these two reasons show a dialog; any other invalid reason leaves
                        // the screen unchanged.
                        if(authResponse.reason == AuthResponse.UnvalidityReason.USERNAMEUNKNOWN)
                        {
                            DialogFragment newFragment = SimpleDialog.newInstance(R.string.auth_fail_username_title, R.string.auth_fail_username_msg);
                            newFragment.show(getChildFragmentManager(), "wrong_username");

                            //flurry
                            FlurryAgent.logEvent("Event - Log In Failed Validate");
                            // The value sent is the enum constant's ordinal, so reordering
                            // UnvalidityReason changes what is reported.
                            GAUtils.sendEvent(getActivity(), "Log In", "Validate", "Failed", Long.valueOf(AuthResponse.UnvalidityReason.valueOf("USERNAMEUNKNOWN").ordinal()));
                        }
                        else if(authResponse.reason == AuthResponse.UnvalidityReason.PASSWORDINCORRECT)
                        {
                            DialogFragment newFragment = SimpleDialog.newInstance(R.string.auth_fail_password_title, R.string.auth_fail_password_msg);
                            newFragment.show(getChildFragmentManager(), "wrong_password");
                            //flurry
                            FlurryAgent.logEvent("Event - Log In Failed Validate");
                            GAUtils.sendEvent(getActivity(), "Log In", "Validate", "Failed", Long.valueOf(AuthResponse.UnvalidityReason.valueOf("PASSWORDINCORRECT").ordinal()));
                        }
                    }
                }
                catch(Exception e)
                {
                    // Any exception from parsing lands here, including a NullPointerException if
                    // the parser returned null, and a generic read-error message is posted.
                    e.printStackTrace();

                    EventBus.getDefault().post(new ShowMessageEvent(R.string.error_reading_data));
                }
            }
        }
    }

    /**
     * Handles the loaded content requests; the endpoint metadata is currently not used.
     *
     * @param contentRequestMap The loaded content requests keyed by feed type
     */
    private void setData(Map<String, ContentProvider.ContentRequest> contentRequestMap)
    {
        if(contentRequestMap.containsKey("ARSFeedEndpointMetadata"))
        {
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the sign-up and login views are wired to this listener; the forgotten-password link
        // has its own.
        switch(v.getId())
        {
            case R.id.signup:
            {
                String subscriptionCreateUrl = "http://www.club.example/home?utm_source=mobile&utm_medium=signup&utm_campaign=android%20app#signup";
                if(subscriptionCreateUrl == null)
                {
                    EventBus.getDefault().post(new ShowMessageEvent(R.string.signup_url_not_found));
                }
                else
                {
                    Uri webpage = Uri.parse(subscriptionCreateUrl);
                    Intent intentSignup = new Intent(Intent.ACTION_VIEW, webpage);
                    // resolveActivity returns null when no app can open the URL; the tap then does
                    // nothing instead of throwing ActivityNotFoundException.
                    if(intentSignup.resolveActivity(getActivity().getPackageManager()) != null)
                    {
                        startActivity(intentSignup);
                    }
                }
                break;
            }
            case R.id.login:
            {
                // Login works only after a URL has been stored under this key; until then a
                // message is shown.
                String subscriptionValidateUrl = SharedPreferencesUtils.getStringPref(getActivity(), "SubscriptionValidateUrl");
                if(subscriptionValidateUrl == null)
                {
                    EventBus.getDefault().post(new ShowMessageEvent(R.string.login_url_not_found));
                }
                else
                {
                    String username = usernameET.getText().toString();
                    String password = passwordET.getText().toString();

                    // Checks run in order: an empty username blinks only its own field, even if
                    // the password is empty too, and the password is checked only once a username
                    // is present.
                    if(username.isEmpty())
                    {
                        usernameBgAnim.start();
                    }
                    else if(password.isEmpty())
                    {
                        passwordBgAnim.start();
                    }
                    else
                    {
                        // The URL and the credentials are passed to AuthIntentService as intent
                        // extras under the keys url, username and password.
                        Intent intentLogin = new Intent(getActivity(), AuthIntentService.class);
                        intentLogin.putExtra("url", subscriptionValidateUrl);
                        intentLogin.putExtra("username", username);
                        intentLogin.putExtra("password", password);
                        getActivity().startService(intentLogin);
                    }
                }

                break;
            }
        }
    }
}
