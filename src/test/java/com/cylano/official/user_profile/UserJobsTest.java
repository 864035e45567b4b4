/*
 * Robolectric tests that walk each user job end to end through the app's real screens. UserScreens
 * starts and stops the activities and drives the sign-in screen, and StandInServer answers the
 * app's network calls. The server starts once for the class and is reset after every test, so an
 * edited name, a changed password or a deleted account never carries into the next test. Each test
 * starts the shell, signs in from the avatar and then acts on the profile. Every tap is followed
 * by settle or waitFor, which run the main looper while background work finishes, so these steps
 * must keep their order.
 */
package com.cylano.official.user_profile;

import static com.cylano.official.user_profile.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cylano.official.testing.Screens.getData;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylano.official.R;
import com.cylano.official.global.GlobalState;
import com.cylano.official.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

/** The user's jobs, each from the start: sign in from the toolbar avatar, the profile, its edits and actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserJobsTest {

    /**
     * Runs once before any test of the class, which is why the method is static.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @After
    public void forgetChanges() {
        // Restores the server's data after each test, because several tests change accounts on it.
        StandInServer.reset();
    }

    @Test
    public void logInFromTheAvatarOpensTheProfile() {
        // signInAndOpenProfile already fails if no profile was started, so this test only checks
        // what the profile shows and the global login flag.
        UserProfileActivity profile = signInAndOpenProfile(EMAIL, PASSWORD);
        assertEquals("Alex", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertTrue(GlobalState.INSTANCE.isUserLoggedIn());
    }

    @Test
    public void wrongPasswordIsRefusedOnTheSignInScreen() {
        MainActivity main = startMain();
        Activity screen = tapAvatar(main);
        signIn(screen, EMAIL, "not-the-password");
        // A refused sign-in leaves the screen open instead of finishing it.
        assertFalse(screen.isFinishing());
        // texts keeps only shown, non-empty TextViews, and the list's toString joins them, so
        // contains matches the message anywhere on the screen.
        assertTrue(texts(screen.getWindow().getDecorView()).toString().contains("Invalid LoginID"));
        // nextStarted drains the queue of started intents and returns null here because no profile
        // intent was queued.
        assertNull(nextStarted(UserProfileActivity.class));
        assertFalse(GlobalState.INSTANCE.isUserLoggedIn());
    }

    @Test
    public void profileShowsTheMembersData() {
        UserProfileActivity profile = signInAndOpenProfile(MEMBER_EMAIL, MEMBER_PASSWORD);
        // Writes an image only when the user.screenshots property is set; otherwise it returns at
        // once.
        screenshot(profile, "profile");
        List<String> shown = texts(profile.getWindow().getDecorView());
        // Points from the rewards service, tier and expiry from the account, tiles from the profile tiles feed.
        assertTrue(shown.toString(), shown.containsAll(List.of("Sam", "1,450", "red", "31 July", "Digital Ticket")));
    }

    @Test
    public void editedNameAndFavouritePlayerAreKept() throws Exception {
        MainActivity main = startMain();
        signIn(tapAvatar(main), EMAIL, PASSWORD);
        // nextStarted pops queued intents until one targets UserProfileActivity; openProfile then
        // waits up to 8 s for the name to fill in.
        UserProfileActivity profile = openProfile(nextStarted(UserProfileActivity.class));
        // The edit button toggles: the first tap enters edit mode, and the tap before the second
        // settle saves.
        tap(profile, R.id.edit_button);
        // Row 0 of the edit list is taken to be the first-name row.
        EditText firstName = editRow(profile, 0).findViewById(R.id.edit_text);
        firstName.setText("Alexandra");
        tap(profile, R.id.cardview_profile_picture);
        DialogFragment sheet = (DialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag("FavoritePlayerFragment");
        assertNotNull("the favourite player sheet opens", sheet);
        // playerGrid returns null until the sheet has a view and the group's grid is added, so
        // both checks guard the getChildCount call while polling for up to 5 s.
        waitFor(() -> playerGrid(sheet, 1) != null && playerGrid(sheet, 1).getChildCount() > 0, 5000);
        // Group index 1 maps to holder child 3 in playerGrid.
        playerGrid(sheet, 1).getChildAt(0).performClick(); // defenders: p-2
        settle(1200);
        screenshot(profile, "edit");
        tap(profile, R.id.edit_button); // save
        // Gives the save request time to reach the server before the stored account is read below.
        settle(2500);
        profile.finish();
        // The saved account data is marked with the app's source.
        assertEquals("AA", account("u-1001").getAsJsonObject("data").get("source").getAsString());

        // Back to the shell, and to the profile again from the avatar.
        backToMain();
        // Already signed in, the avatar opens the profile directly instead of the sign-in screen.
        main.findViewById(R.id.profile).performClick();
        UserProfileActivity again = openProfile(nextStarted(UserProfileActivity.class));
        assertEquals("Alexandra", ((TextView) again.findViewById(R.id.user_name)).getText().toString());
        assertTrue(again.findViewById(R.id.profile_picture).isShown());
        tap(again, R.id.edit_button);
        tap(again, R.id.cardview_profile_picture);
        DialogFragment sheetAgain = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag("FavoritePlayerFragment");
        waitFor(() -> playerGrid(sheetAgain, 1) != null && playerGrid(sheetAgain, 1).getChildCount() > 0, 5000);
        // The check mark on the same grid cell shows that the saved favourite was loaded back.
        assertTrue(playerGrid(sheetAgain, 1).getChildAt(0).findViewById(R.id.selected_check_mark).isShown());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        MainActivity main = startMain();
        signIn(tapAvatar(main), EMAIL, PASSWORD);
        UserProfileActivity profile = openProfile(nextStarted(UserProfileActivity.class));
        tap(profile, R.id.edit_button);
        RecyclerView rows = profile.findViewById(R.id.edit_profile_list);
        // The password drop-down sits on the last row that is currently bound; editRow waits until
        // that position exists.
        editRow(profile, rows.getChildCount() - 1).findViewById(R.id.drop_down_clicker).performClick();
        settle(500);
        DialogFragment sheet = (DialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag("ChangePasswordFragment");
        assertNotNull("the change password sheet opens", sheet);
        View view = sheet.requireView();
        ((EditText) view.findViewById(R.id.currentPwEditText)).setText(PASSWORD);
        ((EditText) view.findViewById(R.id.newPwEditText)).setText("N0rthBank!");
        ((EditText) view.findViewById(R.id.confirm_new_pw_edit_text)).setText("N0rthBank!");
        // Lets the sheet's checks run on the new text so the button is enabled before it is
        // clicked.
        settle(300);
        view.findViewById(R.id.changePassButton).performClick();
        settle(2000);
        assertEquals(profile.getString(R.string.identity_password_changed_message), ShadowToast.getTextOfLatestToast());

        logOut(profile);
        backToMain();
        Activity signIn = tapAvatar(main);
        signIn(signIn, EMAIL, PASSWORD);
        // The same screen object is reused: a refusal keeps it open, so the second attempt types
        // into it again.
        assertFalse("the old password is refused", signIn.isFinishing());
        signIn(signIn, EMAIL, "N0rthBank!");
        assertNotNull("the new one signs in", nextStarted(UserProfileActivity.class));
    }

    @Test
    public void digitalTicketOpensTheMembersPass() {
        UserProfileActivity profile = signInAndOpenProfile(MEMBER_EMAIL, MEMBER_PASSWORD);
        RecyclerView tiles = profile.findViewById(R.id.option_list);
        View ticket = null;
        // The loop keeps the last tile whose texts include the label; if none matches, ticket
        // stays null and the assertion fails.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (texts(tiles.getChildAt(i)).contains("Digital Ticket")) {
                ticket = tiles.getChildAt(i);
            }
        }
        assertNotNull(ticket);
        ticket.performClick();
        WebView web = profile.findViewById(R.id.webview);
        waitFor(web::isShown, 5000);
        // The expected address is the server's base URL followed by a path, so the pass page is
        // served by StandInServer.
        assertEquals(StandInServer.url() + "/pass.club.example/passes/7654321/google.html",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logOutFromTheProfile() {
        MainActivity main = startMain();
        signIn(tapAvatar(main), MEMBER_EMAIL, MEMBER_PASSWORD);
        UserProfileActivity profile = openProfile(nextStarted(UserProfileActivity.class));
        logOut(profile);
        // Logging out finishes the profile activity.
        assertTrue(profile.isFinishing());
        backToMain();
        assertFalse(GlobalState.INSTANCE.isUserLoggedIn());
        // The toolbar shows the signed-out icon again, and the avatar asks to sign in.
        assertTrue(main.findViewById(R.id.profile).findViewById(R.id.icon).isShown());
        // tapAvatar itself asserts that the sign-in screen appears, which is only true when signed
        // out.
        assertNotNull(tapAvatar(main));
    }

    @Test
    public void deleteAccountRemovesIt() {
        MainActivity main = startMain();
        signIn(tapAvatar(main), MEMBER_EMAIL, MEMBER_PASSWORD);
        UserProfileActivity profile = openProfile(nextStarted(UserProfileActivity.class));
        tap(profile, R.id.edit_button);
        // The delete button is reached from edit mode, after the edit tap above.
        tap(profile, R.id.delete_account_button);
        confirm();
        // Waits up to 5 s for the server's answer to close the profile.
        waitFor(profile::isFinishing, 5000);
        assertEquals(profile.getString(R.string.profile_delete_account_success), ShadowToast.getTextOfLatestToast());
        assertFalse(GlobalState.INSTANCE.isUserLoggedIn());
        backToMain();
        Activity signIn = tapAvatar(main);
        signIn(signIn, MEMBER_EMAIL, MEMBER_PASSWORD);
        // The sign-in screen staying open means the credentials are refused.
        assertFalse("the deleted account can't sign in", signIn.isFinishing());
    }

    /**
     * Taps logout, accepts the confirmation, then polls up to 5 s for the global login flag to
     * clear.
     */
    private static void logOut(UserProfileActivity profile) {
        tap(profile, R.id.logout_button);
        confirm();
        waitFor(() -> !GlobalState.INSTANCE.isUserLoggedIn(), 5000);
        settle(500);
    }

    /** The account as the sign-in service holds it. */
    private static JsonObject account(String uid) throws IOException {
        // getData returns the server's stored answer for that request path; the caller reads
        // fields such as data.source from it.
        return JsonParser.parseString(getData("accounts.eu1.gigya.com/accounts.getAccountInfo?UID=" + uid)).getAsJsonObject();
    }

    /** Taps the positive button of the confirmation dialog shown last. */
    private static void confirm() {
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the action behind the positive button time to finish.
        settle(1500);
    }

    private static void tap(UserProfileActivity profile, int id) {
        profile.findViewById(id).performClick();
        // Each tap is followed by 600 ms of looper time so clicks that start background work can
        // complete.
        settle(600);
    }

    private static View editRow(UserProfileActivity profile, int position) {
        RecyclerView rows = profile.findViewById(R.id.edit_profile_list);
        // The waitFor result is ignored; if the row never appears, getChildAt returns null and the
        // caller's findViewById throws NullPointerException.
        waitFor(() -> rows.getChildCount() > position, 3000);
        return rows.getChildAt(position);
    }

    /** The player grid of the sheet's group at that index (each group: a title, then its grid). */
    private static RecyclerView playerGrid(DialogFragment sheet, int group) {
        // Checks getView first, because requireView would throw before the sheet's view is
        // created.
        if (sheet.getView() == null) {
            return null;
        }
        ViewGroup holder = sheet.requireView().findViewById(R.id.lists_holder);
        // Holder children alternate title and grid, so group g's grid is child 2g+1; for group 1
        // that is child 3, and with four or fewer children the result is null.
        View grid = holder.getChildCount() > group * 2 + 1 ? holder.getChildAt(group * 2 + 1) : null;
        return (RecyclerView) grid;
    }
}
