package com.quatato.captures;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.quatato.CapturePointsDataSender;
import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.data.ReadableDataSource;
import com.quatato.android.infrastructure.features.captures.CaptureCode;
import com.quatato.android.infrastructure.features.captures.preferences.CapturePreferencesUtils;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData;
import com.quatato.utils.ElementItem;
import com.quatato.utils.TextUtil;
import com.quatato.utils.WidgetTypeResolver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Passes capture bundles to the runtime network sender through a cache of values already sent for
 * each interaction, so only new or changed values reach the server. Tracking points are passed on
 * without this filtering.
 */
public class OneCaptures implements CapturePointsDataSender {

    private SentDataCache sentDataCache = new SentDataCache();

    private CapturePointsDataSender realDataSender;

    /**
     * The caller's bundle is filtered in place. Entries already sent with the same value are
     * removed from it, and the same map is returned. If nothing is left, nothing is recorded or
     * sent.
     */
    @Override
    public void sendCapturePointsBundle(String interactionPath, ArrayMap<String, String> capturesBundle) {

        // extract the captured data that has not been sent earlier so that it can be sent
        ArrayMap<String, String> toSendDataBundle = sentDataCache
                .filterDataBundle(interactionPath, capturesBundle);
        // proceed to send only captured data that has not been send before
        if (toSendDataBundle.size() > 0) {

            // remember the data set as sent
            sentDataCache.addElementsDataBundle(interactionPath, toSendDataBundle);

            // submit the data set to the data server
            realDataSender.sendCapturePointsBundle(interactionPath, toSendDataBundle);

        }
    }

    @Override
    public void sendTrackingPointFromCaptureId(String interactionPath, String captureId) {

        // Tracking points skip the sent-data cache, so every call is passed on, repeats included.
        realDataSender.sendTrackingPointFromCaptureId(interactionPath, captureId);

    }

    private OneCaptures() {
        // The sender is read once here and never replaced later.
        realDataSender = OneInternalProvider.getRuntimeNetworkController();
    }

    public static OneCaptures createOneCaptures(){
        return new OneCaptures();
    }

    /**
     * Called whenever a new interaction is rendered
     * @param interactionId
     * @param captures
     * @param elementsPath
     */
    public void onInteractionResponseReceived(final String interactionId, Captures[] captures,
                                               OneInteractionElementsPath elementsPath) {
        // The cache is cleared first so on-load values are sent again on every render, even if
        // they have not changed since an earlier render.
        sentDataCache.clearCacheForAnInteraction(interactionId);
        captureDataFromElementItemsMap(interactionId, captures,
                elementsPath.getPathElementItemMapping(interactionId));
    }

    /**
     * Sends the on-load values of the capture targets in one bundle and attaches on-submit
     * interceptors for later changes. Does nothing when captures are null or empty or when the
     * element map is null.
     */
    public void captureDataFromElementItemsMap(final String interactionId, Captures[] captures,
            Map<String, ElementItem> elementItemsMap) {

        if (captures == null || captures.length == 0) {
            return;
        }

        if (elementItemsMap == null) {
            return;
        } else {
            CapturesDataBundle capturesDataBundle = new CapturesDataBundle();
            List<Captures> preferenceCaptures = new LinkedList<>();

            for (Captures capture : captures) {

                // Captures under "/pref" are read from the preference data source, not from a
                // view, so they are collected and resolved together after the loop.
                if (capture.getPath().startsWith("/pref")) {
                    preferenceCaptures.add(capture);
                    continue;
                }

                ElementItem element = elementItemsMap.get(capture.getPath());
                if (element == null) {
                    // a mismatch between the capture (expecting a data capture) and
                    // UI component managing the data
                    continue;
                }
                if (element.getElementView() == null) {
                    continue;
                }
                // Buttons get neither an on-load read nor an interceptor.
                if (!WidgetTypeResolver.isViewButton(element.getElementView())) {
                    // If the read fails, the error is logged and the interceptor is still
                    // attached, so the element can still report its value on submit.
                    try {
                        String data =
                                CaptureElementDataRetriever.getOnLoadElementData(element.getElementView());
                        capturesDataBundle.dataCaptured(capture.getId(), data);
                    } catch (Exception error) {
                        OneInternalProvider.getLogger().error(error, () -> "Error whilst data capturing.");
                    }

                    // delegate the input to the specialised interceptors so that captures
                    // are held until submission is made
                    BaseOnSubmitCapture.injectCapture(element.getElementView(), capture.getId(), interactionId, this);
                }
            }

            if (!preferenceCaptures.isEmpty()) {
                // Without a data source, only the preference captures are dropped and a code is
                // logged. View values already in the bundle are still sent.
                ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key> preferenceDataSource = OneInternalProvider.getPreferenceEntryDataSource();
                if (preferenceDataSource != null) {
                    Map<String, String> capturePreferences = CapturePreferencesUtils
                            .mapToCaptures(preferenceDataSource, preferenceCaptures);
                    capturesDataBundle.dataCaptured(capturePreferences);
                } else {
                    OneInternalProvider
                            .getLogger().log(CaptureCode.MISSING_DATA_SOURCE, null);
                }
            }


            // This goes through the local send method, so on-load values are also checked against
            // and recorded in the sent-data cache.
            if (capturesDataBundle.containData()) {
                sendCapturePointsBundle(interactionId, capturesDataBundle.bundleData);
            }

        }
    }

    public void onInteractionRemovedFromScreen(final String interactionId, Captures[] captures,
                                               OneInteractionElementsPath elementsPath) {
        onInteractionRemovedFromScreenInternal(interactionId, captures, elementsPath.getPathElementItemMapping(interactionId));
    }

    private void onInteractionRemovedFromScreenInternal(final String interactionId, Captures[] captures,
                                           Map<String, ElementItem> elementItemsMap){

        // The method returns before the cache is cleared, so when there is nothing to detach, the
        // interaction's sent values stay cached.
        if(captures == null || captures.length == 0
        || elementItemsMap == null) {
            return;
        }

        // flush the sent data for the interaction as the interaction is being removed from the
        // view hierarchy and possible reshown as a different instance
        sentDataCache.clearCacheForAnInteraction(interactionId);

        final int len = captures.length;

        // detach the onSubmit delegators
        for(int i = 0; i < len; i++){

            // Every capture path is looked up here, with no check for preference paths or buttons.
            // Paths with no matching element are skipped.
            ElementItem elementItem = elementItemsMap.get(captures[i].getPath());
            if(elementItem == null) {
                continue;
            }
            BaseOnSubmitCapture.ejectCapture(elementItem.getElementView());
        }
    }

    /**
     * Collects trimmed, non-blank capture values keyed by capture id. The sent flag lets the
     * scroll handler reuse one bundle across batches.
     */
    private static class CapturesDataBundle
    {

        private ArrayMap<String, String> bundleData = new ArrayMap<>();

        private boolean sent;

        void dataCaptured(String key, String value){

            // Null, empty and whitespace-only values are ignored. Stored values are trimmed, so "
            // abc " is kept as "abc". A later value for the same key replaces the earlier one.
            if(value != null && !TextUtil.isEmpty(value.trim())) {
                OneInternalProvider.getLogger().info(null, () -> ("Data captured: element " + key + " data " + value));
                bundleData.put(key, value.trim());
            }
        }

        void dataCaptured(Map<String, String> capturedData)
        {
            for (Map.Entry<String, String> entry : capturedData.entrySet()) {
                dataCaptured(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Empties the bundle so it can hold the next batch after a send.
         */
        void recycle() {
            bundleData.clear();
            sent = false;
        }

        public boolean isSent() {
            return sent;
        }

        public void setDataSent() {
            sent = true;
        }

        boolean containData(){
            return bundleData.size() > 0;
        }
    }

    /**
     * Captures data from list items as they are added. Values from items added close together are
     * sent as one bundle once 500 ms pass with no further additions.
     */
    public static class CollectionViewScrollCapturesHandler {

        private DelayedSendOperation sendOperation;

        /**
         * This handler is shared by all instances and bound to the main looper, so delayed sends
         * run on the UI thread.
         */
        private static Handler handler = new Handler(Looper.getMainLooper());

        private String interactionId;

        Captures[] captures;

        CapturesDataBundle capturesDataBundle;

        CapturePointsDataSender dataSender;

        public CollectionViewScrollCapturesHandler(String interactionId, CapturePointsDataSender dataSender){
            this.interactionId = interactionId;
            this.dataSender = dataSender;
        }

        /**
         * If no cached response exists for the interaction, the earlier captures are kept.
         */
        public void refreshInteractionContextData(){

            BaseResponse response = OneInternalProvider.getCachedResponseForInteraction(interactionId);

            if(response == null){
                return;
            }

            captures = response.getCaptures();
        }

        public void handleListItemRemoved(ElementItem collectionElementItem,
                ArrayMap<String, ElementItem> elementsPathArray) {

            handleListItemRemovedRecursively(collectionElementItem);
        }

        /**
         * Children are detached before their parent.
         */
        private void handleListItemRemovedRecursively(ElementItem listElementItem)
        {
            if (listElementItem == null)
            {
                return;
            }

            ArrayList<ElementItem> children = (ArrayList<ElementItem>) listElementItem.getChildren();

            for(int i = 0; i < children.size(); ++i)
            {
                handleListItemRemovedRecursively(children.get(i));
            }

            BaseOnSubmitCapture.ejectCapture(listElementItem.getElementView());
        }

        public void handleListElementAdded(ElementItem listElementItem,
                ArrayMap<String, ElementItem> elementsPathArray) {

            if(listElementItem == null || elementsPathArray == null){
                return;
            }

            // refresh the interaction context data to be up to date
            refreshInteractionContextData();
            // Captures are refreshed on every addition, so a changed cached response applies to
            // the next item added.
            if(captures == null){
                return;
            }

            // scan the collection view for all the elements that can provide
            // capture data and send all of this data to the server in a batch
            for(int i = 0; i < captures.length; i++) {

                // Only paths under the item's path are handled. The trailing slash stops item
                // "/list/1" from matching "/list/10/name".
                Captures capture = captures[i];

                // early fail in case capture path does not start with the list path
                if(!capture.getPath().startsWith(listElementItem.getPath() + "/")) {
                    continue;
                }

                handleCapture(capture, elementsPathArray);
            }
        }

        private void handleCapture(final Captures capture, ArrayMap<String, ElementItem> elementsPathArray) {

            ElementItem element = elementsPathArray.get(capture.getPath());
            if(element == null){
                return;
            }

            // If the read fails, the error is logged and the interceptor is still attached.
            try {
                String data = CaptureElementDataRetriever.getOnLoadElementData(element.getElementView());

                // add the data sent to the bundle and send the bundle with a delay in order to
                // batch data values generated at multiple elements and send them in a batch
                submitCapturedData(capture.getId(), data);
            } catch (Exception error) {
                OneInternalProvider.getLogger().error(error, () -> "Error whilst data capturing.");
            }

            // delegate the input to the specialised interceptors so that captures
            // are held until submission is made
            BaseOnSubmitCapture.injectCapture(element.getElementView(), capture.getId(), interactionId, dataSender);
        }

        /**
         * Each call restarts the 500 ms timer. For example, values from items added at 0, 300 and
         * 700 ms go out together at 1200 ms.
         */
        private void submitCapturedData(final String captureId, final String data){

            if (sendOperation == null){
                sendOperation = new DelayedSendOperation();
            }

            if (capturesDataBundle == null){
                capturesDataBundle = new CapturesDataBundle();
            }

            // A bundle that was already sent is emptied before reuse, so the next batch holds only
            // new values.
            if(capturesDataBundle.isSent()){
                capturesDataBundle.recycle();
            }

            capturesDataBundle.dataCaptured(captureId, data);

            // send the bundle data to the server with a delay so that all data pieces from a
            // scroll operation can be sent in a batch
            handler.removeCallbacks(sendOperation);
            handler.postDelayed(sendOperation, DelayedSendOperation.CAPTURE_DATA_ACCUMULATION_ROUND_TIME);
        }

        private class DelayedSendOperation implements Runnable {
            private static final long CAPTURE_DATA_ACCUMULATION_ROUND_TIME = 500; // ms

            @Override
            public void run() {

                // The bundle's own map is passed. It is cleared only when the next value arrives
                // after this send.
                CollectionViewScrollCapturesHandler.this.dataSender
                        .sendCapturePointsBundle(interactionId,
                                CollectionViewScrollCapturesHandler.this.capturesDataBundle.bundleData);

                CollectionViewScrollCapturesHandler.this.capturesDataBundle.setDataSent();
            }
        }
    }

    /**
     * Remembers the last value sent for each capture id, grouped by interaction id.
     */
    static class SentDataCache {

        /**
         * Store the data sent for elements where on submit data capture mechanism is being
         * used in order to avoid repeated data send operations through back-end API which provided
         * no new value.
         * E.g. store the selected item from a spinner menu for an interaction in order to avoid
         * later on re-sending this value to the remote data server.
         */
        private ArrayMap<String, ArrayMap<String, String>> dataCache = new ArrayMap<>();

        /**
         * Add an elements data bundle to the list of sent data.
         * @param interactionId
         * @param dataBundle
         */
        void addElementsDataBundle(final String interactionId, ArrayMap<String, String> dataBundle){
            // add the filtered data to the list of sent elements data
            for(int i = 0, len = dataBundle.size(); i < len; i++){
                addElementDataSent(interactionId, dataBundle.keyAt(i), dataBundle.valueAt(i));
            }
        }

        /**
         * Overwrites any earlier value for the element, so only the latest sent value counts.
         */
        void addElementDataSent(final String interactionId, final String elementId, final String data) {
            ArrayMap<String, String> interactionElementsData = dataCache.get(interactionId);
            if(interactionElementsData == null){
                interactionElementsData = new ArrayMap<>();
                dataCache.put(interactionId, interactionElementsData);
            }
            interactionElementsData.put(elementId, data);
        }

        /**
         * Returns true only when exactly this value was the last one sent for the element. A
         * changed value counts as unsent.
         */
        boolean checkDataWasSent(final String interactionId, final String elementId, String data){
            ArrayMap<String, String> interactionElementsData = dataCache.get(interactionId);
            if(interactionElementsData == null){
                return false;
            }

            String sentData = interactionElementsData.get(elementId);
            if (sentData == null){
                return false;
            }

            return sentData.equals(data);
        }

        /**
         * Forgets all sent values for the interaction, so its next bundle is sent in full.
         */
        void clearCacheForAnInteraction(final String interactionId){
            dataCache.remove(interactionId);
        }

        /**
         * Removes already-sent entries from the given map in place and returns that same map.
         */
        ArrayMap filterDataBundle(String interactionId, ArrayMap<String, String> dataBundle){
            int len = dataBundle.size();
            for(int i = 0; i < len; i++){
                if (checkDataWasSent(interactionId, dataBundle.keyAt(i), dataBundle.valueAt(i))){
                    // keep in the bundle only elements data which has not been sent yet
                    dataBundle.removeAt(i);
                    // After removeAt(i), the next entry moves into index i, so i and len both step
                    // back to check that slot. With three entries and index 0 removed, the loop
                    // continues at index 0 with len 2.
                    --len; --i;
                }
            }

            return dataBundle;
        }

    }

}
