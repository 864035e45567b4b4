/*
 * Submits a TextView's full text after each edit by adding itself as a TextWatcher. A TextView can
 * hold several watchers, so the app's own watchers stay in place and no delegate is kept, which is
 * why extractDelegate returns null. eject runs the superclass's eject and then removes this
 * watcher.
 */
package com.quatato.captures;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.quatato.OneInternalProvider;

class TextViewSubmitCapture extends RapidChangesFilterCapture<TextWatcher, TextView> implements TextWatcher {

    protected TextViewSubmitCapture(String elementId, String interactionPath) {
        super(elementId, interactionPath);
    }

    @Override
    public void inject(View view, String elementId, String interactionPath) {
        if (!(view instanceof TextView)) {
            OneInternalProvider.getLogger().error(null, () -> "View should be a TextView sibling");
            return;
        }
        TextView textView = (TextView) view;
        // Removing first keeps a single registration when inject runs twice on the same view, so
        // each edit is submitted once rather than twice.
        textView.removeTextChangedListener(this);
        textView.addTextChangedListener(this);
    }

    @Override
    public void eject(View view) throws ClassCastException {
        super.eject(view);
        ((TextView) view).removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // empty
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s holds the whole text after the edit, so typing "ab" submits "a" and then "ab".
        submit(s.toString());
    }

    @Override
    protected TextWatcher extractDelegate(TextView textView) {
        return null;
    }
}
