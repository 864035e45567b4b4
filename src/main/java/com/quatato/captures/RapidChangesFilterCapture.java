package com.quatato.captures;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Delegate for listeners such that it accepts only the final value after a period of time where no
 * changes are detected from argument to a listener (e.g. throttle changes so only 1 is allows in a
 * period of time so that UI operations such as scroll are prevented of capturing data twice).
 * @param <T>
 */
public abstract class RapidChangesFilterCapture<T, V> extends BaseOnSubmitCapture<T, V>{

    protected RapidChangesFilterCapture(String elementId, String interactionId) {
        super(elementId, interactionId);
    }

    private DelayedDataSendOperation pendingSendOperation;

    private Handler delayedExecutionHandler = new Handler(Looper.getMainLooper());

    /**
     * The timestamp the latest data capture submission operation the capture component has
     * originated. This is a measure used to ignore calls to the eject method which access existing
     * cached data when it is not applicable (e.g. in case of a screen transition that only takes
     * minimal time, data caches can be missed).
     */
    private long submitionTime;

    /**
     * Delay in ms a change needs to stay unmodified in order to become a candidate for sending the
     * new data to the remote server.
     */
    private static final long DEFAULT_ACCEPTANCE_PERIOD = 2000; //ms
    /**
     * Threshold used to calculate a relative time gap between eject and submit calls where
     * manipulating the cache is significant.
     */
    private static final long VALIDATION_THRESHOLD = 150; //ms


    protected void submit(String data){
        submit(data, false);
    }

    /**
     * Each call replaces any pending send and restarts the 2000 ms wait, so only the last value in
     * a burst is sent. For example, changes at 0 and 1500 ms send the second value at 3500 ms.
     */
    protected void submit(String data, boolean track){
        submitionTime = System.currentTimeMillis();

        if(pendingSendOperation == null){
            pendingSendOperation = new DelayedDataSendOperation();
        }

        delayedExecutionHandler.removeCallbacks(pendingSendOperation);
        pendingSendOperation.setNewDataSet(interactionPath, elementId, data, track);
        delayedExecutionHandler.postDelayed(pendingSendOperation, DEFAULT_ACCEPTANCE_PERIOD);
    }

    /**
     * A pending send is cancelled only if the last submit was less than 150 ms ago. Otherwise it
     * still runs after the view is ejected.
     */
    @Override
    public void eject(View view) throws ClassCastException {
        long currentTime = System.currentTimeMillis();
        long timeElapsed = currentTime - submitionTime;

        // only act when the eject call closely follows a data submission
        if(timeElapsed < VALIDATION_THRESHOLD) {
            // in case of a pending operation, cancel it
            if(pendingSendOperation != null){
                delayedExecutionHandler.removeCallbacks(pendingSendOperation);
            }
        }
    }

    private class DelayedDataSendOperation implements Runnable {

        /**
         * One instance is reused, and each submit overwrites these fields, so a run sends only the
         * latest submit's values.
         */
        String interactionId, elementId, data;
        boolean track;

        void setNewDataSet(String interactionId, String elementId, String data, boolean track)
        {
            this.interactionId = interactionId;
            this.elementId = elementId;
            this.data = data;
            this.track = track;
        }

        @Override
        public void run()
        {
            sendSubmittedData(interactionId, elementId, data);

            // the tracking point is sent after the captured data
            if (track)
            {
                dataSender.sendTrackingPointFromCaptureId(interactionId, elementId);
            }
        }
    }

}
