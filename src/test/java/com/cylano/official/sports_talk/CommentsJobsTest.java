package com.cylano.official.sports_talk;

import static com.cylano.official.menu.MenuScreens.settle;
import static com.cylano.official.menu.MenuScreens.start;
import static com.cylano.official.menu.MenuScreens.texts;
import static com.cylano.official.pay_per_view.MediaScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cylano.official.testing.Screens.getData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylano.official.R;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.menu.MenuScreens;
import com.cylano.official.data.model.ArsenalComment;
import com.cylano.official.sports_talk.comments.CommentWithRepliesKt;
import com.cylano.official.sports_talk.comments.CommentsAdapter;
import com.cylano.official.sports_talk.comments.CommentsFragment;
import com.cylano.official.sports_talk.comments.CommentsOptionsMenuFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standin.StandInServer;

/** An article's comments, from the article's comments button (the news link opens the article), logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CommentsJobsTest {

    private static final String COMMENTS = "api.zalvenia.example/v3/comment/conversations/news-101/comments?sort=newest";

    @BeforeClass
    public static void backEnd() {
        StandInServer.start();
    }

    @After
    public void serversOwnData() {
        // Runs after every test, so each test can expect the same starting server data, such as
        // the seeded comments and their like counts.
        StandInServer.reset();
    }

    private static CommentsFragment openComments() {
        // setClassName with the app's package makes the intent explicit; the pageId extra selects
        // the article.
        NewsDetailActivity article = start(NewsDetailActivity.class, new Intent()
                .setClassName("com.cylano.official", NewsDetailActivity.class.getName()).putExtra("pageId", "101"));
        settle(2000);
        article.findViewById(R.id.comments_button).performClick();
        settle(3000);
        // Reuses ChatJobsTest's recursive lookup, because the comments screen may sit below other
        // fragments.
        return (CommentsFragment) ChatJobsTest.fragment(article.getSupportFragmentManager(), CommentsFragment.class);
    }

    @Test
    public void commentsShowAndAFanWhoLogsInFromTheCommentBoxPostsTwo() throws Exception {
        CommentsFragment comments = openComments();
        assertNotNull(comments);
        List<String> shown = texts(comments.requireView());
        assertTrue(shown.toString(), shown.contains("Depth wins titles. Great to see the bench make a difference."));
        // The first post is made logged out, so it goes through the log-in; the second is made
        // already logged in and needs no log-in step.
        postLoggingIn(comments, "What a result on Saturday!");
        post(comments, "Two points dropped at home though");
        // Both comments must be on the server and in the list.
        assertPosted(comments, "Two points dropped at home though");
        assertPosted(comments, "What a result on Saturday!");

        // A blank comment is not sent: the input's send button stays off.
        EditText input = comments.requireView().findViewById(R.id.comment_edit_text);
        input.requestFocus();
        // Text made only of spaces counts as blank, so the send button must stay disabled.
        input.setText("   ");
        settle(300);
        assertFalse(sendButton(comments).isEnabled());
    }

    /** The send button of the comment input (each comment row's reply box has one of the same id). */
    private static View sendButton(CommentsFragment comments) {
        // Only the direct children of the fragment's root are checked, not the whole tree. Each
        // comment row holds a send button with the same id, and findViewById would return
        // whichever comes first.
        ViewGroup root = (ViewGroup) comments.requireView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.send_icon) {
                return root.getChildAt(i);
            }
        }
        // Reached when no direct child of the root has the send button's id.
        throw new AssertionError("no send button by the comment input");
    }

    /** Types the comment into the input and taps the input's send button. */
    private static void post(CommentsFragment comments, String text) {
        EditText input = comments.requireView().findViewById(R.id.comment_edit_text);
        input.requestFocus();
        input.setText(text);
        settle(300);
        // Asserting that send is enabled before tapping makes text the app refuses fail here,
        // instead of the tap doing nothing.
        assertTrue(sendButton(comments).isEnabled());
        sendButton(comments).performClick();
        settle(2500);
    }

    /** Posts a comment logged out: the app's log-in comes first, then the comment goes. */
    private static void postLoggingIn(CommentsFragment comments, String text) throws Exception {
        post(comments, text);
        // The post above is expected to have opened the app's log-in; logIn works on the
        // controller of the activity that hosts the comments.
        logIn(MenuScreens.controllerOf(comments.requireActivity()), "fan@example.com", "Gunners1886!");
        settle(2500);
        // The comment typed before the log-in must arrive afterwards, so the app has to keep the
        // pending text through the log-in.
        assertPosted(comments, text);
    }

    /** The comment is on the comments server and in the comments view's list. */
    private static void assertPosted(CommentsFragment comments, String text) throws Exception {
        String page = getData(COMMENTS);
        assertTrue(page, page.contains(text));
        assertTrue(listed(comments), listed(comments).contains(text));
    }

    /** The comments the comments view lists (a row may still be animating in or out). */
    private static String listed(CommentsFragment comments) {
        RecyclerView list = comments.requireView().findViewById(R.id.comments_items);
        // Reads the adapter's data rather than its views. The contains checks that use this string
        // rely on each item's toString including the comment text.
        return ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().toString();
    }

    /** The comment row (the list item) that shows this text. */
    private static View row(CommentsFragment comments, String text) {
        // Climbs from the text view to the nearest ancestor that holds a like layout, which is
        // taken as the comment's row. Such an ancestor must exist.
        View view = MenuScreens.withText(comments.requireView(), text);
        assertNotNull(text, view);
        while (view.findViewById(R.id.like_layout) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aListBuiltWithItsRepliesIsHeadedByTheDisclaimer() throws Exception {
        CommentsFragment comments = openComments();
        // Calls the suspend function commentWithReplies synchronously with no comments, no replies
        // and an empty string. The lambda's second argument is the continuation, passed on as the
        // suspend function's last parameter. The result then replaces whatever the screen loaded.
        List<ArsenalComment> built = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> CommentWithRepliesKt.commentWithReplies(List.of(), List.of(), "", done));
        RecyclerView list = comments.requireView().findViewById(R.id.comments_items);
        ((CommentsAdapter) list.getAdapter()).submitList(built);
        settle(500);
        // Even though the inputs are empty, the built list must have an item at position 0, and it
        // must show the disclaimer card with the main layout hidden.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.disclaimer_cardview).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void aFanWhoLogsInToReadRepliesLikesOneInTheirOwnName() throws Exception {
        CommentsFragment comments = openComments();
        // Tapping reply while logged out is expected to bring up the log-in, which is completed
        // next.
        row(comments, "Depth wins titles. Great to see the bench make a difference.").findViewById(R.id.reply_button).performClick();
        settle(1000);
        logIn(MenuScreens.controllerOf(comments.requireActivity()), "fan@example.com", "Gunners1886!");
        settle(2500);
        // After the log-in, the comment's replies are expected to show.
        View reply = MenuScreens.withText(comments.requireView(), "Agreed, the subs changed the game.");
        assertNotNull(texts(comments.requireView()).toString(), reply);
        while (reply.findViewById(R.id.like_button_holder) == null) {
            reply = (View) reply.getParent();
        }
        reply.findViewById(R.id.like_button_holder).performClick();
        settle(2500);
        // The like is the fan's (u-1001), not the reply's author's.
        String replies = getData("api.zalvenia.example/v3/comment/conversations/news-101/comments/c-101-1/replies");
        assertTrue(replies, replies.contains("u-1001"));
    }

    @Test
    public void likeReplyReportAndDeleteOwnComment() throws Exception {
        CommentsFragment comments = openComments();
        postLoggingIn(comments, "Saka was unplayable");
        String depth = "Depth wins titles. Great to see the bench make a difference.";

        View liked = row(comments, depth);
        // The count is read before liking and must parse as a plain integer. For example, "3"
        // before the like is expected to read "4" afterwards.
        int likes = Integer.parseInt(((TextView) liked.findViewById(R.id.number_of_likes)).getText().toString());
        liked.findViewById(R.id.like_layout).performClick();
        settle(2500);
        // The row is looked up again because the list may rebind its rows after the update, which
        // would leave the earlier view stale.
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
        String replies = getData("api.zalvenia.example/v3/comment/conversations/news-101/comments/c-101-1/replies");
        assertTrue(replies, replies.contains("And the keeper too"));

        row(comments, "Clean sheet away from home, what more do you want?").findViewById(R.id.comment_options).performClick();
        settle(1000);
        Fragment options = ChatJobsTest.fragment(comments.getChildFragmentManager(), CommentsOptionsMenuFragment.class);
        options.requireView().findViewById(R.id.report_comment_card).performClick();
        settle(800);
        // The report option is expected to open a confirmation dialog, which is the latest dialog
        // shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        for (Button button : ChatJobsTest.find(confirm.getWindow().getDecorView(), Button.class)) {
            // Buttons are matched against the report string ignoring case, since dialog buttons
            // may display their label in capitals; every matching button is clicked.
            if (comments.getString(R.string.report).equalsIgnoreCase(button.getText().toString())) {
                button.performClick();
            }
        }
        settle(2500);
        // The report reached the comments server (the menu closes on its answer).
        assertNull(ChatJobsTest.fragment(comments.getChildFragmentManager(), CommentsOptionsMenuFragment.class));
        String page = getData(COMMENTS);
        // Only the presence of a reason field in the comments page is checked, not which comment
        // it belongs to.
        assertTrue(page, page.contains("\"reason\""));

        row(comments, "Saka was unplayable").findViewById(R.id.comment_options).performClick();
        settle(1000);
        options = ChatJobsTest.fragment(comments.getChildFragmentManager(), CommentsOptionsMenuFragment.class);
        options.requireView().findViewById(R.id.delete_card).performClick();
        settle(3000);
        // Gone from the comments server and from the list the comments view shows.
        page = getData(COMMENTS);
        assertFalse(page, page.contains("Saka was unplayable"));
        // The deletion must remove only the fan's comment; a neighbouring comment stays both on
        // the server and in the list.
        assertTrue(page, page.contains("Still think we need another striker"));
        assertFalse(listed(comments), listed(comments).contains("Saka was unplayable"));
        assertTrue(listed(comments), listed(comments).contains("Still think we need another striker"));
    }
}
