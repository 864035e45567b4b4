package com.cyterex.pingitclub.framework.components.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyterex.pingitclub.R;

/**
 * PCNumericKeyboard is a FrameLayout having default numeric digits for
 * specific number pattern.
 */

public class PCNumericKeyboard extends FrameLayout {
    private LinearLayout mParentLayout = null;
    private Button mButton0 = null, mButton1 = null, mButton2 = null, mButton3 = null, mButton4 = null, mButton5 = null, mButton6 = null, mButton7 = null, mButton8 = null, mButton9 = null;
    private ImageButton mButtonBackspace = null;
    private Button mButtonExtra = null;

    /**
     * Digits are capped at 5. Both the click listener and onNumberClicked check this limit.
     */
    private final int mMaxAllowedNumber = 5;
    /**
     * Callbacks receive this live buffer, not a copy. The keyboard itself only appends, so any
     * deletion or clearing done by the listener is what frees room under the limit.
     */
    private final StringBuffer mEnteredPasscode = new StringBuffer();


    public PCNumericKeyboard(Context context) {
        super(context);
        init();
    }

    public PCNumericKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PCNumericKeyboard(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must contain every id below, since later calls use these fields without null
     * checks.
     */
    private void init() {
        inflate(getContext(), R.layout.pc_view_keyboard, this);
        mParentLayout = findViewById(R.id.ll_parent);
        mButton0 = findViewById(R.id.zero_btn);
        mButton1 = findViewById(R.id.one_btn);
        mButton2 = findViewById(R.id.two_btn);
        mButton3 = findViewById(R.id.three_btn);
        mButton4 = findViewById(R.id.four_btn);
        mButton5 = findViewById(R.id.five_btn);
        mButton6 = findViewById(R.id.six_btn);
        mButton7 = findViewById(R.id.seven_btn);
        mButton8 = findViewById(R.id.eight_btn);
        mButton9 = findViewById(R.id.nine_btn);
        mButtonBackspace = findViewById(R.id.delete_btn);
        mButtonExtra = findViewById(R.id.clear_btn);
    }

    /**
     * This method will set text over button which is at last row of
     * numeric keyboard
     *
     * @param extraText Extra String text for set over Extra button
     */
    public void setExtraButtonText(String extraText) {
        // The content description matches the text so screen readers announce the same label.
        mButtonExtra.setText(extraText);
        mButtonExtra.setContentDescription(extraText);
    }

    /**
     * This method will change text color of button
     *
     * @param textColor Integer value of color resource which should be set
     */
    private void setAllButtonTextColor(int textColor) {
        // setTextColor takes a resolved ARGB colour value, not a resource id. The backspace key is
        // an ImageButton, so it gets no text colour.
        mButton0.setTextColor(textColor);
        mButton1.setTextColor(textColor);
        mButton2.setTextColor(textColor);
        mButton3.setTextColor(textColor);
        mButton4.setTextColor(textColor);
        mButton5.setTextColor(textColor);
        mButton6.setTextColor(textColor);
        mButton7.setTextColor(textColor);
        mButton8.setTextColor(textColor);
        mButton9.setTextColor(textColor);
        mButtonExtra.setTextColor(textColor);
    }

    /**
     * This method will change background color of button
     *
     * @param backgroundColor Integer value of color resource which should be set
     */
    private void setAllButtonBackgroundColor(int backgroundColor) {
        mParentLayout.setBackgroundColor(backgroundColor);
        mButton0.setBackgroundColor(backgroundColor);
        mButton1.setBackgroundColor(backgroundColor);
        mButton2.setBackgroundColor(backgroundColor);
        mButton3.setBackgroundColor(backgroundColor);
        mButton4.setBackgroundColor(backgroundColor);
        mButton5.setBackgroundColor(backgroundColor);
        mButton6.setBackgroundColor(backgroundColor);
        mButton7.setBackgroundColor(backgroundColor);
        mButton8.setBackgroundColor(backgroundColor);
        mButton9.setBackgroundColor(backgroundColor);
        mButtonExtra.setBackgroundColor(backgroundColor);
        mButtonBackspace.setBackgroundColor(backgroundColor);
    }

    /**
     * This method will change background color and background selector
     * of button
     *
     * @param backgroundColor  Integer value of color resource which should be set
     * @param buttonBackground Integer value of drawable resource which should be set over button
     */
    private void setAllButtonCompleteSelector(int backgroundColor, int buttonBackground) {
        if (backgroundColor != 0)
            mParentLayout.setBackgroundColor(backgroundColor);
        // Each button gets its own Drawable from a separate getDrawable call, because a single
        // drawable instance tracks the state of only one view.
        mButton0.setBackground(getResources().getDrawable(buttonBackground));
        mButton1.setBackground(getResources().getDrawable(buttonBackground));
        mButton2.setBackground(getResources().getDrawable(buttonBackground));
        mButton3.setBackground(getResources().getDrawable(buttonBackground));
        mButton4.setBackground(getResources().getDrawable(buttonBackground));
        mButton5.setBackground(getResources().getDrawable(buttonBackground));
        mButton6.setBackground(getResources().getDrawable(buttonBackground));
        mButton7.setBackground(getResources().getDrawable(buttonBackground));
        mButton8.setBackground(getResources().getDrawable(buttonBackground));
        mButton9.setBackground(getResources().getDrawable(buttonBackground));
        mButtonExtra.setBackground(getResources().getDrawable(buttonBackground));
        mButtonBackspace.setBackground(getResources().getDrawable(buttonBackground));
    }

    /**
     * Assign the click listener to all the button which are present in
     * numeric keyboard
     *
     * @param clickListener Click listener of button
     */
    public void addClickListener(View.OnClickListener clickListener) {
        // One listener serves every key and must tell them apart by view id, as the one from
        // createKeyboardListener does.
        mButton0.setOnClickListener(clickListener);
        mButton1.setOnClickListener(clickListener);
        mButton2.setOnClickListener(clickListener);
        mButton3.setOnClickListener(clickListener);
        mButton4.setOnClickListener(clickListener);
        mButton5.setOnClickListener(clickListener);
        mButton6.setOnClickListener(clickListener);
        mButton7.setOnClickListener(clickListener);
        mButton8.setOnClickListener(clickListener);
        mButton9.setOnClickListener(clickListener);
        mButtonExtra.setOnClickListener(clickListener);
        mButtonBackspace.setOnClickListener(clickListener);
    }

    /**
     * This method will change visibility of numeric keyboard
     *
     * @param visibility Boolean value to change visibility of button
     */
    public void setVisiblityOfKeyboard(boolean visibility) {
        if (visibility)
            this.setVisibility(VISIBLE);
        else
            this.setVisibility(GONE);
    }

    /**
     * This method will set text color, background color and background selector
     * of button
     *
     * @param textColor        Integer value of color resource which should be set
     * @param backgroundColor  Integer value of color resource which should be set
     * @param buttonBackground Integer value of drawable resource which should be set over button
     */
    public void setCompleteTheme(int textColor, int backgroundColor, int buttonBackground) {
        // A value of 0 means "leave unchanged" for each part. Because of this, a fully transparent
        // colour (0) cannot be applied through this method.
        if (textColor != 0)
            setAllButtonTextColor(textColor);

        if (backgroundColor != 0)
            setAllButtonBackgroundColor(backgroundColor);

        // This runs after the colour step, so the per-button drawables replace the plain button
        // colours. The parent layout still receives backgroundColor when it is not 0.
        if (buttonBackground != 0)
            setAllButtonCompleteSelector(backgroundColor, buttonBackground);
    }

    /**
     * This method will create all button click listener and provide all click
     * callback on CreateKeyboardListener interface
     *
     * @param keyboardListener CreateKeyboardListener Interface object
     * @return click listener to be assigned to the keyboard buttons
     */
    public View.OnClickListener createKeyboardListener(final CreateKeyboardListener keyboardListener) {
        final Context mContext = getContext();
        return view -> {
            // Extra and backspace clicks always reach the listener, even when the buffer is full.
            // Digit clicks are ignored once 5 digits are entered.
            if (view.getId() == R.id.clear_btn) {
                keyboardListener.onExtraButtonClicked(mEnteredPasscode);
            } else if (view.getId() == R.id.delete_btn) {
                keyboardListener.onBackSpaceClicked(mEnteredPasscode);
            } else if (mEnteredPasscode.length() < mMaxAllowedNumber) {
                // The appended text is whatever these string resources hold.
                if (view.getId() == R.id.zero_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.zero), keyboardListener);
                } else if (view.getId() == R.id.one_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.one), keyboardListener);
                } else if (view.getId() == R.id.two_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.two), keyboardListener);
                } else if (view.getId() == R.id.three_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.three), keyboardListener);
                } else if (view.getId() == R.id.four_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.four), keyboardListener);
                } else if (view.getId() == R.id.five_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.five), keyboardListener);
                } else if (view.getId() == R.id.six_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.six), keyboardListener);
                } else if (view.getId() == R.id.seven_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.seven), keyboardListener);
                } else if (view.getId() == R.id.eight_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.eight), keyboardListener);
                } else if (view.getId() == R.id.nine_btn) {
                    onNumberClicked(mContext.getResources().getString(R.string.nine), keyboardListener);
                }
            }
        };
    }

    /**
     * This click actions for numeric keyboard button
     *
     * @param number          Button digit value
     * @param clickFrame      CreateKeyboardListener Interface object
     */
    private void onNumberClicked(String number, CreateKeyboardListener clickFrame) {
        // This check repeats the outer one. checkEnteredData then sees a buffer length from 1 to 5
        // after each append.
        if (mEnteredPasscode.length() < mMaxAllowedNumber) {
            // add number to end of StringBuffer
            mEnteredPasscode.append(number);
            clickFrame.checkEnteredData(mEnteredPasscode);
        }
    }

    /**
     * Listener callback for keyboard button clicks
     */
    public interface CreateKeyboardListener {
        /**
         * This callback call when a digit button is clicked from keyboard and
         * button click action should be handled within method
         *
         * @param enteredPasscode StringBuffer object contain entered pass code string
         */
        void checkEnteredData(StringBuffer enteredPasscode);

        /**
         * This callback call when auxiliary button at bottom row is clicked.
         *
         * @param enteredPasscode StringBuffer object contain entered pass code string
         */
        void onExtraButtonClicked(StringBuffer enteredPasscode);

        /**
         * When back space button is clicked this callback will call and button
         * click action should be handled within method
         *
         * @param enteredPasscode StringBuffer object contain entered pass code string
         */
        void onBackSpaceClicked(StringBuffer enteredPasscode);
    }
}
