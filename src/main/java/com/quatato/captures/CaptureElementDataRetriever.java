/*
 * Reads the current value of a view as a string for captures, choosing a formatter by the view's
 * type: checked states become "ON" or "OFF", text views give their text, pickers and bars give
 * their numeric or formatted values, and web views give their URL. Null and unsupported views are
 * logged and yield null.
 */
package com.quatato.captures;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quatato.OneInternalProvider;

public class CaptureElementDataRetriever {
    /**
     * Retrieves data of element, that triggered capture during layout load
     *
     * @return the element data, or null if the view is null, has no data or is of an unknown type
     */
    public static String getOnLoadElementData(View view) throws IllegalArgumentException {
        if(view == null) {
            OneInternalProvider.getLogger().error(null, () -> "Attempt to capture data: view shouldn't be null");
            return null;
        }

        // Order matters: CompoundButton and CheckedTextView both extend TextView, so they must be
        // tested before the TextView branch or they would report their label text instead of ON or
        // OFF.
        if(view instanceof CompoundButton) {
            return getCompoundViewData((CompoundButton) view);
        } else if(view instanceof RadioGroup) {
            int checked = ((RadioGroup)view).getCheckedRadioButtonId();
            // -1 means no button is selected, which falls through to return null.
            if(checked != -1) {
                // findViewById looks up the checked id within the group, and the selected button's
                // label is returned.
                return ((RadioButton)view.findViewById(checked)).getText().toString();
            }
        } else if(view instanceof CheckedTextView) {
            return getCheckedTextViewData((CheckedTextView) view);
        } else if(view instanceof TextView) {
            return getTextViewData((TextView)view);
        } else if(view instanceof WebView) {
            return getWebViewData((WebView) view);
        } else if(view instanceof DatePicker) {
            return getDatePickerData((DatePicker)view);
        } else if(view instanceof TimePicker) {
            return getTimePickerData((TimePicker)view);
        } else if(view instanceof SeekBar) {
            return getSeekBarData((SeekBar)view);
        } else if(view instanceof NumberPicker) {
            return getNumberPickerData((NumberPicker)view);
        } else if(view instanceof RatingBar) {
            return getRatingBarData((RatingBar)view);
        } else {
            OneInternalProvider.getLogger().error(null, () -> "Unknown view type " + view.getClass().getSimpleName() + ". Can't retrieve data.");
        }

        return null;
    }

    static String getCompoundViewData(CompoundButton view) {
        // Checked gives "ON", unchecked gives "OFF", matching the CheckedTextView case.
        return view.isChecked() ? "ON" : "OFF";
    }

    static String getTextViewData(TextView view) {
        return view.getText().toString();
    }

    static String getDatePickerData(DatePicker view) {
        // DatePicker months are zero-based, which is also what DateDataFormatter expects.
        return DateDataFormatter.formatDate(view.getYear(), view.getMonth(), view.getDayOfMonth());
    }

    static String getTimePickerData(TimePicker view) {
        return TimeDataFormatter.formatTime(view.getHour(), view.getMinute());
    }

    static String getCheckedTextViewData(CheckedTextView view) {
        return view.isChecked() ? "ON" : "OFF";
    }

    static String getSeekBarData(SeekBar view) {
        return String.valueOf(view.getProgress());
    }

    static String getNumberPickerData(NumberPicker view) {
        return String.valueOf(view.getValue());
    }

    static String getRatingBarData(RatingBar view) {
        // The float rating prints with a decimal point, e.g. 3.5 stars gives "3.5" and 4 stars
        // gives "4.0".
        return String.valueOf(view.getRating());
    }

    static String getWebViewData(WebView view) {
        // May be null when no page has been loaded.
        return view.getUrl();
    }
}
