package com.cylano.official.sports_talk;

import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cylano.official.R;
import com.cylano.official.main.MainActivity;
import com.cylano.official.sports_talk.chat.ChatMessagesFragment;
import com.cylano.official.sports_talk.chat.ChatRoomsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** Sports talk chat, from MainActivity's chat button, logged in through the app's Gigya log-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ChatJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    /** Taps the chat button; logged out, the log-in shows first and the known account logs in. */
    private static ChatRoomsFragment openChatLoggedIn() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.new_chat_button).performClick();
        settle(1500);
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull("log-in shown", login);
        View form = login.getWindow().getDecorView();
        List<EditText> fields = find(form, EditText.class);
        fields.get(0).setText("fan@example.com");
        fields.get(1).setText("Gunners1886!");
        for (Button button : find(form, Button.class)) {
            if ("Log in".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        settle(4000);
        return (ChatRoomsFragment) fragment(main.getSupportFragmentManager(), ChatRoomsFragment.class);
    }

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
    public void createRoomSendAMessageAndDeleteIt() {
        ChatRoomsFragment rooms = openChatLoggedIn();
        assertNotNull("chat rooms shown after log-in", rooms);

        rooms.requireView().findViewById(R.id.add_new_room_button).performClick();
        settle(1000);
        Fragment newRoom = fragment(rooms.getChildFragmentManager(), ChatNewRoomFragment.class);
        EditText name = newRoom.requireView().findViewById(R.id.chat_room_name_edit_text);
        name.setText("Clock End Crew");
        newRoom.requireView().findViewById(R.id.confirm_button).performClick();
        settle(4000);
        List<String> shown = texts(rooms.requireView());
        assertTrue(shown.toString(), shown.contains("Clock End Crew"));

        com.cylano.official.menu.MenuScreens.tap(rooms.requireView(), "Clock End Crew");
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
        assertFalse(texts(messages.requireView()).toString(),
                texts(messages.requireView()).contains("Who is going to the derby?"));
    }
}
