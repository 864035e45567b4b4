/*
 * Wraps a RadioGroup's existing checked-change listener so that selections are captured. inject
 * stores the group's current listener as the delegate and installs this object in its place. Each
 * change is passed on to that delegate first, then the checked button's text is submitted with
 * tracking through the inherited delayed submit. eject restores the stored listener.
 */
package com.quatato.captures;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quatato.OneInternalProvider;
import com.quatato.highlight.listeners.OneOnCheckedChangeListener;

class RadioGroupSubmitCapture extends RapidChangesFilterCapture<RadioGroup.OnCheckedChangeListener, RadioGroup> implements RadioGroup.OnCheckedChangeListener {

    protected RadioGroupSubmitCapture(String elementId, String interactionId) {
        super(elementId, interactionId);
    }

    @Override
    protected RadioGroup.OnCheckedChangeListener extractDelegate(RadioGroup view) {

        return OneOnCheckedChangeListener.getOnCheckedChangeListener(view);
    }

    @Override
    public void inject(View view, String captureId, String interactionId)
    {
        // Subclasses of RadioGroup pass this check; any other view is logged and left unchanged.
        if (!RadioGroup.class.isAssignableFrom(view.getClass()))
        {
            OneInternalProvider.getLogger().error(null, () -> ("View should be a RadioGroup sibling"));
            return;
        }

        RadioGroup radioGroup = (RadioGroup)view;

        RadioGroup.OnCheckedChangeListener decorated = extractDelegate(radioGroup);

        // If this object is already installed, it is not stored as its own delegate, so
        // onCheckedChanged never calls itself.
        if(decorated != this){
            super.delegate = decorated;
            radioGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void eject(View view) throws ClassCastException {
        // The inherited eject cancels a pending send only when eject comes right after a submit.
        super.eject(view);
        ((RadioGroup) view).setOnCheckedChangeListener(delegate);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        if(delegate != null){
            delegate.onCheckedChanged(radioGroup, checkedId);
        }

        RadioButton radioButton = (RadioButton)radioGroup.findViewById(checkedId);

        if(radioButton != null){
            submit(radioButton.getText().toString(), true);
        } else {
            submit("", true);
        }
    }

}
