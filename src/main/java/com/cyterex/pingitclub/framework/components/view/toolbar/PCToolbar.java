/*
 * Toolbar that inflates its own layout with a nav image button and a title PCTextView, then fills
 * them from XML attributes or setters. setTitle shows the title with the asset font named by
 * R.string.roboto_medium. setHomeIcon shows the nav button only for a nonzero resource.
 * setNavAction sends nav clicks to an OnNavigationClickedListener. PCToolbarUtils uses these
 * setters to apply a PCToolbarType.
 */
package com.cyterex.pingitclub.framework.components.view.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.view.textview.PCTextView;

public class PCToolbar extends Toolbar {

    /**
     * Each constructor looks up both views right after inflating. The one-argument constructor
     * skips init, so no title is set and the button keeps its layout visibility.
     */
    private final ImageView navButton;
    private final PCTextView titleText;

    public PCToolbar(Context context) {
        super(context);
        inflate(getContext(), R.layout.pc_view_toolbar, this);
        navButton = findViewById(R.id.pc_toolbar_nav_button);
        titleText = findViewById(R.id.pc_toolbar_title);
    }

    public PCToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.pc_view_toolbar, this);
        navButton = findViewById(R.id.pc_toolbar_nav_button);
        titleText = findViewById(R.id.pc_toolbar_title);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PCToolbar);
        // A missing attribute gives null here; setTitle still runs, sets null text and makes the
        // title visible.
        String title = a.getString(R.styleable.PCToolbar_toolBarTitle);
        String description = a.getString(R.styleable.PCToolbar_toolBarHomeIconContentDescription);
        // 0 is the default when no icon attribute is given, and setHomeIcon treats it as no icon.
        int ic = a.getResourceId(R.styleable.PCToolbar_toolBarHomeIcon, 0);
        setTitle(title);
        setHomeIconContentDescription(description);
        setHomeIcon(ic);
        a.recycle();
    }

    public void setHomeIcon(int iconRes) {
        // Zero is not a valid resource, so the button keeps its current visibility and drawable.
        if (iconRes == 0) {
            return;
        }
        navButton.setVisibility(VISIBLE);
        navButton.setImageDrawable(getResources().getDrawable(iconRes));
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
        // The font is created from assets again on every setTitle call, without going through
        // TypefaceCache.
        setTyface(titleText);
    }

    public void clearTitle() {
        // GONE takes the title out of layout; a later setTitle makes it visible again.
        titleText.setVisibility(GONE);
    }

    public void setHomeIconContentDescription(String contentDescription) {
        navButton.setContentDescription(contentDescription);
    }

    private void setTyface(PCTextView textView) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                getResources().getString(R.string.roboto_medium));
        textView.setTypeface(typeface);
    }

    public void setNavAction(OnNavigationClickedListener onNavigationClickedListener) {
        // Each call replaces the button's listener, so only the latest OnNavigationClickedListener
        // receives clicks.
        navButton.setOnClickListener(view -> onNavigationClickedListener.handleNavigation());
    }

    public interface OnNavigationClickedListener {
        void handleNavigation();
    }
}
