package com.quatato.captures;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.quatato.CapturePointsDataSender;
import com.quatato.OneInternalProvider;

/**
 * Watches an input element that has a capture point and sends its value when the user changes it
 * (V the view kind, T the kind of the view's own listener, which keeps being called).
 */
public abstract class BaseOnSubmitCapture<T, V> {
    protected final String elementId;
    protected final String interactionPath;
    protected CapturePointsDataSender dataSender;
    protected T delegate;

    protected BaseOnSubmitCapture(String elementId, String interactionPath) {
        this.elementId = elementId;
        this.interactionPath = interactionPath;
    }

    /** Starts watching the view. */
    public abstract void inject(View view, String captureId, String interactionPath);

    /** Stops watching the view (and gives it back its own listener). */
    public void eject(View view) throws ClassCastException {
    }

    /** The view's own listener, which the capture calls on. */
    protected abstract T extractDelegate(V view);

    /** Sends one value of the element as a capture of the interaction. */
    protected void sendSubmittedData(String interactionPath, String elementId, String data) {
        if (dataSender == null) {
            return;
        }
        ArrayMap<String, String> bundle = new ArrayMap<>();
        bundle.put(elementId, data);
        dataSender.sendCapturePointsBundle(interactionPath, bundle);
    }

    /** Starts capturing the view's value for the capture point, with the capture kind for the view. */
    public static void injectCapture(View view, String captureId, String interactionPath, CapturePointsDataSender dataSender) {
        if (view == null) {
            return;
        }
        ejectCapture(view);
        BaseOnSubmitCapture<?, ?> capture;
        if (view instanceof CompoundButton) {
            capture = new CheckBoxCompoundButtonSubmitCapture(captureId, interactionPath);
        } else if (view instanceof TextView) {
            capture = new TextViewSubmitCapture(captureId, interactionPath);
        } else if (view instanceof RadioGroup) {
            capture = new RadioGroupSubmitCapture(captureId, interactionPath);
        } else if (view instanceof RatingBar) {
            capture = new RatingBarOnSubmitCapture(captureId, interactionPath);
        } else {
            return;
        }
        capture.dataSender = dataSender;
        try {
            capture.inject(view, captureId, interactionPath);
            ViewMetaInformationHelper.setCaptureInjected(view, true, capture);
        } catch (RuntimeException e) {
            OneInternalProvider.getLogger().error(e, null);
        }
    }

    /** Stops capturing the view's value, if it was captured. */
    public static void ejectCapture(View view) {
        BaseOnSubmitCapture<?, ?> capture = ViewMetaInformationHelper.getInjectedCapture(view);
        if (capture != null) {
            try {
                capture.eject(view);
            } catch (ClassCastException e) {
                OneInternalProvider.getLogger().error(e, null);
            }
            ViewMetaInformationHelper.setCaptureInjected(view, false, null);
        }
    }
}
