package com.cylano.official.sports_talk;

import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cylano.official.R;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.sports_talk.comments.CommentsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** An article's comments, from the article's comments button (the news link opens the article). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CommentsJobsTest {

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    private static CommentsFragment openComments() {
        NewsDetailActivity article = start(NewsDetailActivity.class, new Intent()
                .setClassName("com.cylano.official", NewsDetailActivity.class.getName()).putExtra("pageId", "101"));
        settle(2000);
        article.findViewById(R.id.comments_button).performClick();
        settle(3000);
        return (CommentsFragment) ChatJobsTest.fragment(article.getSupportFragmentManager(), CommentsFragment.class);
    }

    @Test
    public void commentsShowAndALoggedInUserPostsOne() {
        CommentsFragment comments = openComments();
        assertNotNull(comments);
        List<String> shown = texts(comments.requireView());
        assertTrue(shown.toString(), shown.contains("Depth wins titles. Great to see the bench make a difference."));

        EditText input = comments.requireView().findViewById(R.id.comment_edit_text);
        input.setText("What a result on Saturday!");
        settle(300);
        comments.requireView().findViewById(R.id.send_icon).performClick();
        settle(1500);
        // Logged out: the app's log-in comes first.
        Dialog login = ShadowDialog.getLatestDialog();
        View form = login.getWindow().getDecorView();
        List<EditText> fields = ChatJobsTest.find(form, EditText.class);
        fields.get(0).setText("fan@example.com");
        fields.get(1).setText("Gunners1886!");
        for (Button button : ChatJobsTest.find(form, Button.class)) {
            if ("Log in".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        settle(4000);
        shown = texts(comments.requireView());
        assertTrue(shown.toString(), shown.contains("What a result on Saturday!"));
    }
}
