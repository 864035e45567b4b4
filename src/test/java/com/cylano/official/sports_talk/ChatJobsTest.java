package com.cylano.official.sports_talk;

import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.cylano.official.testing.Screens.getData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.cylano.official.menu.MenuScreens;
import com.cylano.official.sports_talk.chat.ChatMessagesFragment;
import com.cylano.official.sports_talk.chat.ChatOptionsMenuFragment;
import com.cylano.official.sports_talk.chat.ChatRoomUsersFragment;
import com.cylano.official.sports_talk.chat.ChatRoomsFragment;
import com.cylano.official.user_profile.UserScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.StandInServer;

/** Sports talk chat, from MainActivity's chat button, logged in through the app's Gigya log-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ChatJobsTest {

    /**
     * The server lives for the whole class, so a room created, joined or left in one test is still
     * so in the other.
     */
    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /** Taps the chat button; logged out, the log-in shows first and the known account logs in. */
    private static ChatRoomsFragment openChatLoggedIn() {
        // A fresh MainActivity is started with a plain main intent on each call, so the flow does
        // not depend on an activity left by another test.
        return openChatLoggedIn(start(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
    }

    /**
     * Returns the first ChatRoomsFragment found anywhere under the activity's fragments, or null
     * if the rooms screen never appeared; callers either assert on the result or use it directly.
     */
    private static ChatRoomsFragment openChatLoggedIn(MainActivity main) {
        main.findViewById(R.id.new_chat_button).performClick();
        Activity login = UserScreens.signInScreen(MenuScreens.controllerOf(main));
        // An earlier test of this run may have left the user logged in: then the rooms open at once.
        if (login != null) {
            // The subscription checks in the link test read user u-1001's data on the server, so
            // they rely on this log-in being that user.
            UserScreens.signIn(login, "fan@example.com", "Gunners1886!");
            // The pause after signing in gives the rooms fragment time to be added before the
            // lookup below; if it has not been added yet, the lookup returns null.
            settle(3000);
        }
        return (ChatRoomsFragment) fragment(main.getSupportFragmentManager(), ChatRoomsFragment.class);
    }

    /**
     * Depth-first search for the first fragment of the given type. Each fragment is checked
     * itself, then its child fragments, before the next sibling is checked. A fragment that is not
     * added is not descended into, because Android's getChildFragmentManager throws on a fragment
     * that has not been attached. Returns null when nothing matches, including for a manager with
     * no fragments.
     */
    static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Collects every view of the given type in the tree under root, root included, in pre-order: a
     * parent comes before its children, and children come in index order. Visibility is not
     * checked, so hidden views are returned too.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    @Test
    public void sharedRoomLinkJoinsTheRoomWhereOthersTalkAndTheUserRepliesListsParticipantsAndLeaves() throws Exception {
        // This call only makes sure the user is logged in. Its rooms fragment is not used, because
        // the shared link below opens in a second MainActivity.
        openChatLoggedIn();
        // The room's shared link, opened by the logged-in user.
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://share.example/?link=https%3A%2F%2Fwww.app.example%2Fchat%3Fvalue%3Droom-north-bank")));
        // The link's encoded inner address names room-north-bank, the same room id that the server
        // paths further down use.
        settle(3000);
        ChatRoomsFragment rooms = (ChatRoomsFragment) fragment(main.getSupportFragmentManager(), ChatRoomsFragment.class);
        assertNotNull("rooms shown after joining", rooms);
        // The list of shown texts is the failure message, so a failing run reports what was
        // actually on screen.
        assertTrue(texts(rooms.requireView()).toString(), texts(rooms.requireView()).contains("North Bank Regulars"));

        MenuScreens.tap(rooms.requireView(), "North Bank Regulars");
        // The messages screen is a child of the rooms fragment, so the lookup starts from that
        // fragment's child manager rather than the activity's.
        ChatMessagesFragment messages = (ChatMessagesFragment) fragment(rooms.getChildFragmentManager(), ChatMessagesFragment.class);
        settle(1500);
        assertTrue(texts(messages.requireView()).toString(), texts(messages.requireView()).contains("Who's going to the derby?"));

        // Another fan talks in the room; the next poll brings it in.
        post("api.zalvenia.example/v3/chat/rooms/room-north-bank/events", "{\"kind\": \"chat.event\", \"id\": \"e-nb-50\","
                + " \"roomid\": \"room-north-bank\", \"eventtype\": \"speech\", \"ts\": 1796000000000, \"eventCursor\": \"1796000000000\","
                + " \"added\": \"2026-12-17T08:00:00.000Z\", \"userid\": \"u-2002\", \"user\": {\"userid\": \"u-2002\","
                + " \"handle\": \"tomb\", \"displayname\": \"Tom Baker\"}, \"body\": \"Meet at the Clock End at two\"}");
        settle(3000);
        assertTrue(texts(messages.requireView()).toString(), texts(messages.requireView()).contains("Meet at the Clock End at two"));

        // Swiping Tom's message replies to it.
        RecyclerView list = messages.requireView().findViewById(R.id.messages);
        // The posted event is taken to be the adapter's last item. Scrolling to it first gets its
        // view bound, because findViewHolderForAdapterPosition returns null for an item that has
        // no laid-out view.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        settle(500);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
        // The swipe is made by calling the callback's onSwiped directly with START, not by a touch
        // gesture. The list's adapter must implement ItemSwipeHelperAdapter, or the cast fails.
        new SwipeHelperCallback((ItemSwipeHelperAdapter) list.getAdapter()).onSwiped(row, ItemTouchHelper.START);
        settle(500);
        // The swiped message must still be on screen afterwards, so the swipe did not remove it
        // from the list.
        assertTrue(texts(messages.requireView()).toString(), texts(messages.requireView()).contains("Meet at the Clock End at two"));
        ((EditText) messages.requireView().findViewById(R.id.chat_edit_text)).setText("I'll be there");
        // The short pause lets the text change reach the screen before send is tapped.
        settle(300);
        messages.requireView().findViewById(R.id.send_icon).performClick();
        settle(2500);
        List<String> shown = texts(messages.requireView());
        assertTrue(shown.toString(), shown.contains("I'll be there"));

        messages.requireView().findViewById(R.id.chatParticipantsIcon).performClick();
        settle(2000);
        Fragment users = fragment(messages.getChildFragmentManager(), ChatRoomUsersFragment.class);
        shown = texts(users.requireView());
        // containsAll checks for both participants regardless of the order in which the list shows
        // them.
        assertTrue(shown.toString(), shown.containsAll(List.of("Priya Shah", "Tom Baker")));
        ((androidx.fragment.app.DialogFragment) users).dismiss();
        // Both dialogs are closed before the rooms list is used again for the options menu.
        messages.dismiss();
        settle(1500);

        // The room's options: leave it.
        assertTrue(getData("api.zalvenia.example/v3/chat/users/u-1001/subscriptions").contains("room-north-bank"));
        // Climbs from the room's title text to the nearest ancestor that contains the options
        // button, which is taken as the room's row. Precondition: such an ancestor exists.
        View roomRow = MenuScreens.withText(rooms.requireView(), "North Bank Regulars");
        while (roomRow.findViewById(R.id.group_options) == null) {
            roomRow = (View) roomRow.getParent();
        }
        roomRow.findViewById(R.id.group_options).performClick();
        settle(1000);
        // The options menu is a child of the rooms fragment, like the messages screen.
        Fragment options = fragment(rooms.getChildFragmentManager(), ChatOptionsMenuFragment.class);
        options.requireView().findViewById(R.id.exit_room_card).performClick();
        settle(2500);
        String subscriptions = getData("api.zalvenia.example/v3/chat/users/u-1001/subscriptions");
        // Leaving must remove the room from the user's subscriptions on the server, where the
        // check before opening the menu found it.
        assertFalse(subscriptions, subscriptions.contains("room-north-bank"));
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.url() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertTrue(connection.getResponseCode() < 300);
        connection.disconnect();
    }

    @Test
    public void createRoomSendAMessageAndDeleteIt() {
        ChatRoomsFragment rooms = openChatLoggedIn();
        assertNotNull("chat rooms shown after log-in", rooms);

        // Opens the new-room form, which appears as a child of the rooms fragment.
        rooms.requireView().findViewById(R.id.add_new_room_button).performClick();
        settle(1000);
        Fragment newRoom = fragment(rooms.getChildFragmentManager(), ChatNewRoomFragment.class);
        EditText name = newRoom.requireView().findViewById(R.id.chat_room_name_edit_text);
        name.setText("Clock End Crew");
        newRoom.requireView().findViewById(R.id.confirm_button).performClick();
        settle(4000);
        List<String> shown = texts(rooms.requireView());
        // The new room's name must appear in the rooms list after confirming.
        assertTrue(shown.toString(), shown.contains("Clock End Crew"));

        MenuScreens.tap(rooms.requireView(), "Clock End Crew");
        // Tapping the new room opens its messages screen under the rooms fragment; assertNotNull
        // stops the test here if it did not open.
        ChatMessagesFragment messages = (ChatMessagesFragment) fragment(rooms.getChildFragmentManager(), ChatMessagesFragment.class);
        assertNotNull(messages);
        EditText input = messages.requireView().findViewById(R.id.chat_edit_text);
        input.setText("Who is going to the derby?");
        settle(300);
        messages.requireView().findViewById(R.id.send_icon).performClick();
        settle(2500);
        assertTrue(texts(messages.requireView()).toString(),
                texts(messages.requireView()).contains("Who is going to the derby?"));

        // Own message options: delete.
        messages.requireView().findViewById(R.id.own_comment_options).performClick();
        settle(1000);
        Fragment options = fragment(messages.getChildFragmentManager(), MessageOptionsMenuFragment.class);
        options.requireView().findViewById(R.id.delete_card).performClick();
        settle(3000);
        // After deleting, the sent text must be gone from every shown text view of the messages
        // screen.
        assertFalse(texts(messages.requireView()).toString(),
                texts(messages.requireView()).contains("Who is going to the derby?"));
    }
}
