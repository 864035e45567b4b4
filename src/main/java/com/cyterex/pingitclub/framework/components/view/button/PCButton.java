package com.cyterex.pingitclub.framework.components.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.view.typography.PCTypographyHelper;
import com.cyterex.pingitclub.framework.components.view.typography.Style;

import java.util.Arrays;

/**
 * PCButton is a AppCompatButton operating in two modes:
 * - regular mode, where it behaves exactly as AppCompatButton
 * - loading mode, where a loading_default_spinner is displayed in the center of the
 * button and optionally the button's text is replaced with another one.
 */

public class PCButton extends AppCompatButton {
    /**
     * Default duration for indeterminate mode.
     */
    private static final int DEFAULT_DURATION = 1000;

    /**
     * Maximum number of levels supported by indeterminate mode.
     */
    private static final int MAX_LEVEL = 10000;

    /**
     * Transformation holding the current state of the indeterminate animation.
     */
    private Transformation transformation;

    /**
     * Drawable used as loading_default_spinner.
     */
    private Drawable loadingDrawable;

    /**
     * Animation controlling the appropriate loading_default_spinner progress for indeterminate animation.
     */
    private Animation animation;

    /**
     * Indicates whether the button has indeterminate progress animation.
     */
    private boolean hasAnimation;

    /**
     * Drawables to return after end of loading.
     */
    private Drawable[] oldCompoundDrawables;

    /**
     * Indicates whether this button is loading.
     */
    private boolean loading = false;

    /**
     * Manual text size to be set and applied to the button instead of default one
     */
    private float textSize;

    /**
     * Specifies the text type face path under assets for button text
     */
    private String buttonTextTypeFace;

    /**
     * Indicates whether an Animatable loading drawable should be started on the
     * next draw.
     */
    private boolean mShouldStartAnimationDrawable;

    /**
     * Without attributes, init applies a default typography style.
     */
    public PCButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PCButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Initialises variables either from supplied or default values.
     *
     * @param context      context
     * @param attrs        attributes
     * @param defStyleAttr style resource
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {


        // If nothing supplied, set a default style
        if (attrs == null) {
            // This runs only when the button is built in code with no XML attributes.
            PCTypographyHelper.setTypefaceFromStyle(getContext(), Style.ROBOTO_MEDIUM_EIGHTEEN, this);
        }

        this.setGravity(Gravity.CENTER);
        // Both calls keep the text exactly as given, with no upper-casing by the platform or by
        // AppCompat.
        this.setAllCaps(false);
        this.setSupportAllCaps(false);

        // With null attrs, the array holds no values, so each default below applies.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PCButton);

        try {
            // Loading drawable.
            if (typedArray.hasValue(R.styleable.PCButton_loadingDrawable))
                loadingDrawable = typedArray.getDrawable(R.styleable.PCButton_loadingDrawable);
            else
                loadingDrawable = getResources().getDrawable(R.drawable.pc_default_spinner);

            // TextSize.
            textSize = typedArray.getDimension(R.styleable.PCButton_manualTextSize, 0);
            // The typeface value is an asset path. If it is absent, the path comes from a string
            // resource, which must name an existing asset file, because Typeface.createFromAsset
            // throws when the asset is not found.
            if (typedArray.hasValue(R.styleable.PCButton_buttonTextTypeFace)) {
                buttonTextTypeFace = typedArray.getString(R.styleable.PCButton_buttonTextTypeFace);
            } else {
                buttonTextTypeFace = getResources().getString(R.string.roboto_medium);
            }
        } finally {
            // The recycle call is in a finally block, so the pooled TypedArray is returned even if
            // reading a value throws.
            typedArray.recycle();
        }
        // A manual text size of 0 means "not set" and leaves the default size in place.
        setTextSize(this, textSize);
        setButtonTextTypeFace(this, buttonTextTypeFace);

        // Animatable drawables animate themselves. Any other drawable is driven through its level
        // by a looping alpha animation.
        if (loadingDrawable != null) {
            // Bounds are set to the intrinsic size because a drawable starts with empty bounds and
            // would draw nothing.
            loadingDrawable.setBounds(0, 0, loadingDrawable.getIntrinsicWidth(), loadingDrawable.getIntrinsicHeight());
            if (!(loadingDrawable instanceof Animatable)) {
                animation = new AlphaAnimation(0f, 1f);
                animation.setRepeatMode(Animation.RESTART);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setDuration(DEFAULT_DURATION);
                animation.setInterpolator(new LinearInterpolator());
                // START_ON_FIRST_FRAME makes each cycle begin at the first drawn frame instead of
                // at creation time.
                animation.setStartTime(Animation.START_ON_FIRST_FRAME);
                hasAnimation = true;
                transformation = new Transformation();
            }
        }
    }

    /**
     * This method applies the text size if set on button and useful if the device is non
     * density based
     *
     * @param button Button fo which text size has to be set
     * @param pixel  Size in pixel
     */
    private void setTextSize(PCButton button, float pixel) {
        // Zero is the default from init and means the text size is left unchanged.
        if (pixel == 0) {
            return;
        }

        // The pixel value is divided by density and applied as sp. For example, 48px at density
        // 3.0 gives 16sp, which renders at 48px when the font scale is 1.0.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float px = pixel / displayMetrics.density;
        if (button != null) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
        }
    }

    /**
     * This method will set font family to button
     *
     * @param button       Button on which font family has to be set
     * @param textTypeFace Asset file path which will be set for button text
     */
    private void setButtonTextTypeFace(PCButton button, String textTypeFace) {

        button.setTypeface(Typeface.createFromAsset(getContext().getAssets(), textTypeFace));
    }

    /**
     * Enable loading state of the button - this will show loading_default_spinner inside the button
     * and optionally the button's text will be replaced with the value provided.
     *
     * @param buttonText Text to be displayed
     */
    private void enableLoadingState(String buttonText) {
        setText(buttonText);
        // getCompoundDrawables returns the left, top, right and bottom drawables. Copying all four
        // keeps a snapshot to restore later.
        oldCompoundDrawables = Arrays.copyOf(getCompoundDrawables(), 4);
        // The compound drawables are cleared so only the centered spinner is drawn while loading.
        setCompoundDrawables(null, null, null, null);
        mShouldStartAnimationDrawable = true;
        loading = true;
    }

    /**
     * Disable loading state of the button, it will hide the loading_default_spinner inside the button
     * and optionally re-set the button's text to value provided.
     *
     * @param buttonText Text to be displayed
     */
    private void disableLoadingState(String buttonText) {
        setText(buttonText);
        // The null check covers disabling before any enable. Restored drawables get their
        // intrinsic bounds again.
        if (oldCompoundDrawables != null) {
            setCompoundDrawablesWithIntrinsicBounds(oldCompoundDrawables[0],
                    oldCompoundDrawables[1], oldCompoundDrawables[2], oldCompoundDrawables[3]);
        }
        loading = false;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (loadingDrawable != null && loading) {
            canvas.save();
            // The spinner is centered with integer division. For example, a width of 300 and a
            // spinner minimum width of 48 gives x = 150 - 24 = 126.
            canvas.translate((this.getWidth() / 2) - (loadingDrawable.getMinimumWidth() / 2),
                    (this.getHeight() / 2) - (loadingDrawable.getMinimumHeight() / 2));
            loadingDrawable.draw(canvas);
            canvas.restore();

            long time = this.getDrawingTime();
            // Alpha runs from 0 to 1 over 1000ms and maps to levels 0 to 10000. At 250ms the level
            // is 2500. Posting an invalidate keeps frames coming for as long as loading stays
            // true.
            if (hasAnimation) {
                animation.getTransformation(time, transformation);
                float scale = transformation.getAlpha();
                loadingDrawable.setLevel((int) (scale * MAX_LEVEL));
                ViewCompat.postInvalidateOnAnimation(this);
            }
            // The Animatable drawable is started once on draw, then the flag is cleared so start
            // is not repeated every frame.
            if (mShouldStartAnimationDrawable) {
                if (loadingDrawable instanceof Animatable) {
                    ((Animatable) loadingDrawable).start();
                    mShouldStartAnimationDrawable = false;
                }
            }
        }
    }

    /**
     * Style the button's UI according to a set of android defined style attributes.
     *
     * @param resId
     *     a styling resource id
     */
    public void setStyle(int resId) {
        int[] btnAttr = {
                android.R.attr.background,
                android.R.attr.clickable,
                android.R.attr.textColor,
                android.R.attr.width,
                android.R.attr.height,
        };
        // obtainStyledAttributes expects attribute ids in ascending order. After sorting,
        // TypedArray index i refers to btnAttr[i] in sorted order, not in the order written above.
        Arrays.sort(btnAttr);

        TypedArray ta = getContext().obtainStyledAttributes(resId, btnAttr);

        int bckgId = ta.getResourceId(0, resId);
        int bckgClicableId = ta.getResourceId(1, resId);
        boolean clickable = ta.getBoolean(2, true);
        int height = (int) ta.getDimension(3, 0);
        int width = (int) ta.getDimension(4, 0);

        setTextColor(ContextCompat.getColorStateList(getContext(), bckgId));
        setBackgroundResource(bckgClicableId);
        setClickable(clickable);
        setGravity(Gravity.CENTER);
        setHeight(height);
        setWidth(width);

        // Size, background and clickability changed, so the view is redrawn and measured again.
        invalidate();
        requestLayout();
        ta.recycle();
        // The description is built from the text current at this point. A later setText does not
        // update it.
        setContentDescription(getText() + " Button");
    }
}
