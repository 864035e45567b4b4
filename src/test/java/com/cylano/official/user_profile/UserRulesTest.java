/*
 * Checks the rules the profile screens rest on: password checks while typing, the service's
 * refusal shown in a popup, which account type gets password settings, the e-ticketing flag for
 * the ticket tile, the password view model's progress state and where a pending video goes after
 * identification. Most tests drive the real screens through UserScreens against StandInServer. Two
 * build objects directly: the view model over interfaces that answer nothing, and
 * NavigationHandler over a plain activity. Server data, including remote config written by put, is
 * reset after every test.
 */
package com.cylano.official.user_profile;

import static com.cylano.official.user_profile.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cylano.official.R;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.fortress.FortressApi;
import com.cylano.official.api.gigya.GigyaApi;
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.model.VideoDetailActivityData;
import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.data.room_database.FortressUserDao;
import com.cylano.official.data.room_database.SwrveNotificationsDao;
import com.cylano.official.global.GlobalState;
import com.cylano.official.live_audio.LiveAudioViewModel;
import com.cylano.official.main.MainActivity;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;
import com.cylano.official.user_identification.NavigationHandler;
import com.cylano.official.user_identification.SsoDelegate;
import com.cylano.official.user_identification.password.ChangePasswordViewModel;
import com.cylano.official.util.QuatatoManager;
import com.cylano.official.video.Video;
import com.cylano.official.video.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import standin.StandInServer;

/** The rules the profile's screens rest on: password checks, the service's refusal, who gets which rows and tiles. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {

    @BeforeClass
    public static void backEnd() {
        // Starts the server once for the class, before the first test.
        StandInServer.start();
    }

    @After
    public void forgetChanges() {
        // Undoes per-test changes such as the remote config entry written by put.
        StandInServer.reset();
    }

    @Test
    public void newPasswordIsCheckedWhileTyping() {
        UserProfileActivity profile = signInAndOpenProfile(EMAIL, PASSWORD);
        View sheet = openChangePassword(profile).requireView();
        TextView message = sheet.findViewById(R.id.error_msg);
        View button = sheet.findViewById(R.id.changePassButton);

        // type sets all three fields and settles for 300 ms, so the message shown afterwards
        // reflects the new input. Four characters give the too-short message.
        type(sheet, PASSWORD, "Ab1!", "Ab1!");
        assertEquals(profile.getString(R.string.profile_password_too_short), message.getText().toString());
        type(sheet, PASSWORD, "abcdef12", "abcdef12"); // no capital, no special character
        assertEquals(profile.getString(R.string.profile_password_valid_warning), message.getText().toString());
        type(sheet, PASSWORD, PASSWORD, PASSWORD);
        // New and current passwords match here, so the same-as-current message is expected.
        assertEquals(profile.getString(R.string.profile_password_new_pw_same_as_current), message.getText().toString());
        type(sheet, PASSWORD, "N0rthBank!", "N0rthBank?");
        assertEquals(profile.getString(R.string.profile_password_no_match), message.getText().toString());
        // The button stays disabled while the two new entries differ.
        assertFalse(button.isEnabled());
        type(sheet, PASSWORD, "N0rthBank!", "N0rthBank!");
        assertEquals(profile.getString(R.string.profile_edit_password_valid), message.getText().toString());
        // Only the fully valid, confirmed input enables the button.
        assertTrue(button.isEnabled());
    }

    @Test
    public void wrongCurrentPasswordShowsTheServicesRefusal() {
        UserProfileActivity profile = signInAndOpenProfile(EMAIL, PASSWORD);
        View sheet = openChangePassword(profile).requireView();
        // The new pair passes the local checks, so the request goes out and only the wrong current
        // password is refused.
        type(sheet, "Wrong1886!", "N0rthBank!", "N0rthBank!");
        sheet.findViewById(R.id.changePassButton).performClick();
        // Polls for up to 5 s until the latest dialog is a showing AlertDialog, because the error
        // popup appears after the service answers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        // The popup shows the service's errorDetails from its error answer.
        assertEquals("invalid password", ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
        popup.dismiss();
        // The old password still signs in.
        logOutAndSignIn(profile, EMAIL, PASSWORD);
    }

    @Test
    public void googleAccountHasNoPasswordSettings() {
        UserProfileActivity profile = signInAndOpenProfile(MEMBER_EMAIL, MEMBER_PASSWORD);
        profile.findViewById(R.id.edit_button).performClick();
        // Gives the edit rows time to bind before their labels are read.
        settle(800);
        List<String> labels = rowLabels(profile);
        assertTrue(labels.toString(), labels.contains(profile.getString(R.string.profile_first_name)));
        // The first-name label being present shows the edit list has loaded, so the missing
        // password row is not just a list that is still empty.
        assertFalse(labels.contains(profile.getString(R.string.profile_password_settings)));
    }

    @Test
    public void siteAccountHasPasswordSettings() {
        UserProfileActivity profile = signInAndOpenProfile(EMAIL, PASSWORD);
        profile.findViewById(R.id.edit_button).performClick();
        settle(800);
        assertTrue(rowLabels(profile).contains(profile.getString(R.string.profile_password_settings)));
    }

    @Test
    public void digitalTicketTileNeedsTheETicketingFlag() throws Exception {
        // Written before sign-in, so the app reads the flag as false when it fetches remote
        // config.
        put("firebaseremoteconfig.googleapis.com/v1/fetch", "{\"entries\": {\"android_feature_eticketing\": \"false\"}}");
        UserProfileActivity profile = signInAndOpenProfile(MEMBER_EMAIL, MEMBER_PASSWORD);
        List<String> shown = texts(profile.findViewById(R.id.option_list));
        // My Playlist still showing proves the tile list loaded, so the absent ticket comes from
        // the flag.
        assertTrue(shown.toString(), shown.contains("My Playlist"));
        assertFalse(shown.contains("Digital Ticket"));
    }

    @Test
    public void refusedNewPasswordHidesTheSpinnerOfTheVersionTenScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The repository is built from unanswered proxies and fresh helpers, because a refused
        // password never reaches the network or the database.
        ChangePasswordViewModel model = new ChangePasswordViewModel(new com.cylano.official.data.repository.UserRepository(
                unanswered(GigyaApi.class), unanswered(FortressApi.class), new QuatatoManager(),
                new SwrveNotificationsManager(unanswered(ArsenalApi.class), app, unanswered(SwrveNotificationsDao.class)),
                new SsoDelegate(), unanswered(ArsenalUserDao.class), unanswered(FortressUserDao.class),
                new VideoPlaylistDataStoreManager(app)));
        // The current password stays fixed while each refused pair is tried.
        model.setInputCurrentPassword(PASSWORD);
        // not confirmed, the current one again, too short
        String[][] refused = {{"N0rthBank!", "N0rthBank?"}, {PASSWORD, PASSWORD}, {"Ab1!", "Ab1!"}};
        for (String[] input : refused) {
            model.setInputPassword(input[0]);
            model.setInputConfirmPassword(input[1]);
            // runBlocking runs the suspend changePassword with done as its continuation; the test
            // requires a non-null result.
            assertNotNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> model.changePassword(done)));
            // After each refused attempt the progress bar must be hidden.
            assertFalse(model.getProgressBarVisible());
        }
    }

    @Test
    public void videoChosenBeforeIdentificationIsTheOneOpenedAfterIt() {
        // A plain activity is enough as the host, because handle only needs something to start the
        // next activity from.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        Video video = new Video();
        // NavigationHandler receives the video and three nulls; handle then starts
        // VideoDetailActivity from the host.
        new NavigationHandler(new LiveAudioViewModel(login), video, null, null, null).handle(login);
        assertEquals(VideoDetailActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        VideoDetailActivityData shown = GlobalState.INSTANCE.getVideoData();
        // The shared value is read, then cleared before the assertions, so it is emptied even when
        // an assertion fails.
        GlobalState.INSTANCE.setVideoData(null);
        assertNotNull(shown);
        // assertSame checks that the same Video instance is passed on, not an equal one.
        assertSame(video, shown.getVideo());
    }

    private static void logOutAndSignIn(UserProfileActivity profile, String email, String password) {
        profile.findViewById(R.id.logout_button).performClick();
        settle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1500);
        // backToMain destroys the profile and restarts the shell, so the avatar is tapped on a
        // resumed activity.
        MainActivity main = backToMain();
        signIn(tapAvatar(main), email, password);
        assertNotNull(nextStarted(UserProfileActivity.class));
    }

    private static DialogFragment openChangePassword(UserProfileActivity profile) {
        profile.findViewById(R.id.edit_button).performClick();
        settle(800);
        RecyclerView rows = profile.findViewById(R.id.edit_profile_list);
        // The password drop-down is on the last bound row of the edit list.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.drop_down_clicker).performClick();
        settle(500);
        DialogFragment sheet = (DialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag("ChangePasswordFragment");
        // Fails the test if the drop-down did not open the sheet under that fragment tag.
        assertNotNull(sheet);
        return sheet;
    }

    private static void type(View sheet, String current, String newPassword, String confirm) {
        ((EditText) sheet.findViewById(R.id.currentPwEditText)).setText(current);
        ((EditText) sheet.findViewById(R.id.newPwEditText)).setText(newPassword);
        ((EditText) sheet.findViewById(R.id.confirm_new_pw_edit_text)).setText(confirm);
        // Lets the sheet's text watchers update the message and button state.
        settle(300);
    }

    /**
     * Reads only rows the RecyclerView has currently laid out, so rows outside the visible area
     * are not listed.
     */
    private static List<String> rowLabels(UserProfileActivity profile) {
        RecyclerView rows = profile.findViewById(R.id.edit_profile_list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    /** A part of the version 10 user repository that a refused password never reaches. */
    @SuppressWarnings("unchecked")
    private static <T> T unanswered(Class<T> type) {
        // Any method of the proxied interface returns an empty flow when its return type is Flow,
        // and null for everything else, including primitive-returning calls.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == Flow.class ? FlowKt.emptyFlow() : null);
    }

    private static void put(String path, String json) throws Exception {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(StandInServer.url() + "/" + path).openConnection();
        // The server takes a PUT with a JSON body as the new answer for that path.
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and reads the reply; any status other than 200 fails
        // the test.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
