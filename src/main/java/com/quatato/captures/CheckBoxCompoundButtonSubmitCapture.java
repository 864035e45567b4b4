/*
 * Wraps a CompoundButton's checked-change listener: inject reads the existing listener through
 * reflection, keeps it as the delegate and installs this object instead, so each change reaches
 * the delegate first and is then submitted as "ON" or "OFF". eject restores the saved listener.
 * The delegateReadFailed flag, reset by each extractDelegate call, decides whether inject replaces
 * and eject restores.
 */
package com.quatato.captures;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;

import com.quatato.OneInternalProvider;

import java.lang.reflect.Field;

public class CheckBoxCompoundButtonSubmitCapture extends RapidChangesFilterCapture<CompoundButton.OnCheckedChangeListener, CompoundButton> implements CompoundButton.OnCheckedChangeListener{
    private static final String CHECKED_CHANGE_LISTENER_FIELD_NAME = "mOnCheckedChangeListener";
    private boolean delegateReadFailed;

    protected CheckBoxCompoundButtonSubmitCapture(String elementId, String screen) {
        super(elementId, screen);
    }

    @Override
    public void inject(View view, String captureId, String screenName) {
        if (!CompoundButton.class.isAssignableFrom(view.getClass())) {
            OneInternalProvider.getLogger().error(null, () -> "View should be a CheckBox sibling");
            return;
        }
        CompoundButton compoundButton = (CompoundButton) view;

        OnCheckedChangeListener listener = extractDelegate(compoundButton);
        // Skips when this object is already installed, so a second inject does not make it its own
        // delegate, and when reflection failed, so the existing listener is not dropped.
        if (listener != this && !delegateReadFailed) {
            delegate = listener;
            compoundButton.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void eject(View view) throws ClassCastException {
        super.eject(view);
        CompoundButton compoundButton = (CompoundButton) view;
        // Puts back the listener that was replaced in inject(); nothing was replaced when the
        // read failed.
        if (!delegateReadFailed) {
            compoundButton.setOnCheckedChangeListener(delegate);
        }
    }

    @Override
    protected OnCheckedChangeListener extractDelegate(CompoundButton view) {
        Class<?> currentClass = view.getClass();
        // Climbs to CompoundButton itself because getDeclaredField only searches the class it is
        // called on; inject's type check ensures the loop reaches it.
        while (currentClass != CompoundButton.class) {
            currentClass = currentClass.getSuperclass();
        }

        delegateReadFailed = false;
        try {
            Field delegateField = currentClass.getDeclaredField(CHECKED_CHANGE_LISTENER_FIELD_NAME);
            delegateField.setAccessible(true);
            return (OnCheckedChangeListener) delegateField.get(view);
        } catch (Exception ex) {
            delegateReadFailed = true;
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
        // The second argument is true only for a radio button becoming checked; unchecking a radio
        // button passes false.
        submit(isChecked ? "ON" : "OFF", isChecked && buttonView instanceof RadioButton);
    }
}
