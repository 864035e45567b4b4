/*
 * Robolectric checks of resource facts that code elsewhere relies on by number or position rather
 * than by name. They pin the reset-password layout's resource ids and data-binding tags, the index
 * of each OverflowButton styleable attribute and the values one settings button sets, the size and
 * order of the match filter names, and the large video card binding's description view. Each check
 * fails when a resource edit moves what that code expects.
 */
package com.cylano.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.cylano.official.databinding.ItemVideoListArticleLargeBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** Rules the code rests on that only the resources can keep. */
@RunWith(RobolectricTestRunner.class)
public class ResourceRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** ActivityResetPasswordBindingImpl maps these ids as plain numbers; res/values/public.xml pins them. */
    @Test
    public void numericIdsOfTheResetPasswordBindingStayPinned() {
        // Compared with fixed integers, so a change in id assignment fails here before the binding
        // looks up the wrong views.
        assertEquals(2131363722, R.id.resetPasswordTextTitle);
        assertEquals(2131363721, R.id.resetPasswordTextSubtitle);
        assertEquals(2131362367, R.id.guideContent);
        assertEquals(2131363752, R.id.scrollViewFix);
        // Inflated with the app theme so themed attributes in the layout resolve; a null parent
        // leaves the view unattached.
        View root = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme))
                .inflate(R.layout.activity_reset_password, null);
        // Data binding matches a layout by its root tag and each bound view by its numbered tag.
        assertEquals("layout/activity_reset_password_0", root.getTag());
        assertEquals("binding_1", root.findViewById(R.id.resetPasswordContentBounds).getTag());
        // Looked up by the literal number rather than the R field, as the binding does.
        assertEquals(android.widget.TextView.class, root.findViewById(2131363722).getClass());
    }

    /** OverflowButton reads its attributes by position: 0 description, 1 title, 2 arrow, 3 switch, 4 icon. */
    @Test
    public void overflowButtonAttributesKeepTheirPositions() throws Exception {
        assertEquals(0, R.styleable.OverflowButton_buttonDescription);
        assertEquals(1, R.styleable.OverflowButton_buttonTitle);
        assertEquals(2, R.styleable.OverflowButton_showArrow);
        assertEquals(3, R.styleable.OverflowButton_showSwitch);
        assertEquals(4, R.styleable.OverflowButton_statusIcon);
        XmlPullParser parser = context.getResources().getLayout(R.layout.layout_settings);
        int event;
        // Walks to the first start tag whose name ends with OverflowButton, so the attribute set
        // below belongs to that button; the suffix match also accepts a fully qualified tag.
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getName().endsWith("OverflowButton")) {
                break;
            }
        }
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.OverflowButton);
        // Read by index as OverflowButton does: position 1 is the title's string resource, 2 shows
        // the arrow, 3 the switch.
        assertEquals("Send feedback", context.getString(a.getResourceId(1, 0)));
        assertEquals(true, a.getBoolean(2, false));
        assertFalse(a.getBoolean(3, false));
        // Returns the TypedArray once its values are read.
        a.recycle();
    }

    /** MatchesTeamFragment indexes filter_matches by MatchesScreenFilter.ordinal. */
    @Test
    public void matchFilterNamesFollowTheFilterOrder() {
        String[] names = context.getResources().getStringArray(R.array.filter_matches);
        // One name per filter, looked up by ordinal: index 0 is "Fixtures", index 2 is "Table".
        assertEquals(3, names.length);
        assertEquals("Fixtures", names[0]);
        assertEquals("Table", names[2]);
    }

    /** The match centre's wide video card: its binding holds the description view of the layout. */
    @Test
    public void largeVideoCardBindingHoldsItsDescription() {
        ItemVideoListArticleLargeBinding binding = ItemVideoListArticleLargeBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)));
        // The generated field must be bound to the view with this id.
        assertEquals(R.id.videoListItemDescription, binding.videoListItemDescription.getId());
    }
}
