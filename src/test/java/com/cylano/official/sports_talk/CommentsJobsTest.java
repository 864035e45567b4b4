package com.cylano.official.sports_talk;

import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylano.official.R;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.menu.MenuScreens;
import com.cylano.official.sports_talk.comments.CommentsFragment;
import com.cylano.official.sports_talk.comments.CommentsOptionsMenuFragment;
import com.cylano.official.user_profile.UserScreens;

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
        postLoggingIn(comments, "What a result on Saturday!");
    }

    /** Posts a comment; logged out, the app's log-in comes first. */
    private static void postLoggingIn(CommentsFragment comments, String text) {
        List<String> shown;
        EditText input = comments.requireView().findViewById(R.id.comment_edit_text);
        input.setText(text);
        settle(300);
        comments.requireView().findViewById(R.id.send_icon).performClick();
        settle(1500);
        // Logged out: the app's log-in comes first.
        Activity login = UserScreens.signInScreen(MenuScreens.controllerOf(comments.requireActivity()));
        UserScreens.signIn(login, "fan@example.com", "Gunners1886!");
        settle(3000);
        shown = texts(comments.requireView());
        assertTrue(shown.toString(), shown.contains(text));
    }

    /** The comment row (the list item) that shows this text. */
    private static View row(CommentsFragment comments, String text) {
        View view = MenuScreens.withText(comments.requireView(), text);
        assertNotNull(text, view);
        while (view.findViewById(R.id.like_layout) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void likeReplyReportAndDeleteOwnComment() throws Exception {
        CommentsFragment comments = openComments();
        postLoggingIn(comments, "Saka was unplayable");
        String depth = "Depth wins titles. Great to see the bench make a difference.";

        View liked = row(comments, depth);
        int likes = Integer.parseInt(((TextView) liked.findViewById(R.id.number_of_likes)).getText().toString());
        liked.findViewById(R.id.like_layout).performClick();
        settle(2500);
        assertEquals(String.valueOf(likes + 1), ((TextView) row(comments, depth).findViewById(R.id.number_of_likes)).getText().toString());

        View replied = row(comments, depth);
        replied.findViewById(R.id.reply_button).performClick();
        settle(1500);
        replied = row(comments, depth);
        assertTrue(texts(replied).toString(), texts(replied).contains("Agreed, the subs changed the game."));
        ((EditText) replied.findViewById(R.id.comment_reply_text)).setText("And the keeper too");
        replied.findViewById(R.id.send_icon).performClick();
        settle(3000);
        assertTrue(texts(comments.requireView()).toString(), texts(comments.requireView()).contains("And the keeper too"));

        row(comments, "Clean sheet away from home, what more do you want?").findViewById(R.id.comment_options).performClick();
        settle(1000);
        Fragment options = ChatJobsTest.fragment(comments.getChildFragmentManager(), CommentsOptionsMenuFragment.class);
        options.requireView().findViewById(R.id.report_comment_card).performClick();
        settle(800);
        Dialog confirm = ShadowDialog.getLatestDialog();
        for (Button button : ChatJobsTest.find(confirm.getWindow().getDecorView(), Button.class)) {
            if (comments.getString(R.string.report).equalsIgnoreCase(button.getText().toString())) {
                button.performClick();
            }
        }
        settle(2500);
        // The report reached the comments server (the menu closes on its answer).
        assertNull(ChatJobsTest.fragment(comments.getChildFragmentManager(), CommentsOptionsMenuFragment.class));
        String page = ChatJobsTest.get("api.zalvenia.example/v3/comment/conversations/news-101/comments?sort=newest");
        assertTrue(page, page.contains("\"reason\""));

        row(comments, "Saka was unplayable").findViewById(R.id.comment_options).performClick();
        settle(1000);
        options = ChatJobsTest.fragment(comments.getChildFragmentManager(), CommentsOptionsMenuFragment.class);
        options.requireView().findViewById(R.id.delete_card).performClick();
        settle(3000);
        // The list the comments view shows no longer holds it (its row may still be animating out).
        RecyclerView list = comments.requireView().findViewById(R.id.comments_items);
        String listed = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().toString();
        assertTrue(listed, listed.contains("Still think we need another striker"));
        assertFalse(listed, listed.contains("Saka was unplayable"));
    }
}
