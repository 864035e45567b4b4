package com.quatato;

/**
 * Notification response in order to track the OTT.
 */
public interface OptimizationResponse {

    /**
     * toString returns the lowercase text form, not the constant name.
     */
    enum SENTIMENT {
        POSITIVE("positive"), NEGATIVE("negative"), NEUTRAL("neutral"), GENERIC("generic");

        String textValue;
        SENTIMENT(String subTypeStringValue){
            this.textValue = subTypeStringValue;
        }
        @Override
        public String toString() {
            return textValue;
        }

        /**
         * The match is exact and case-sensitive. Null, unknown or differently cased text maps to
         * GENERIC, so "Positive" gives GENERIC, as does "generic".
         */
        public static SENTIMENT getFromString(String sentimentString) {
            if(POSITIVE.toString().equals(sentimentString)) return POSITIVE;
            if(NEGATIVE.toString().equals(sentimentString)) return NEGATIVE;
            if(NEUTRAL.toString().equals(sentimentString)) return NEUTRAL;
            return GENERIC;
        }

    }

    /**
     * There is no parser for TARGET; toString gives "external" or "in_app".
     */
    enum TARGET {
        EXTERNAL("external"), IN_APP("in_app");

        String textValue;
        TARGET(String subTypeStringValue){
            this.textValue = subTypeStringValue;
        }
        @Override
        public String toString() {
            return textValue;
        }
    }

    /**
     * Gets the URL to images tracking target.
     * @return String value
     */
    String getTargetUrl();

    /**
     * Gets the image URL.
     * @return String value
     */
    String getImageUrl();

    /**
     * Gets the optimization code.
     * @return String value
     */
    String getCode();

    /**
     * Gets the image label.
     * @return String value
     */
    String getLabel();

    /**
     * Gets the image target of the tracking.
     * @return String value
     */
    String getTarget();


    /**
     * Gets the sentiment of the current message
     * @return Sentiment text value
     */
    OptimizationResponse.SENTIMENT getSentiment();

    /**
     * Gets the sentiment text (legacy form)
     * @return Sentiment text value
     */
    String getSentimentText();

    /**
     * Sends a tracking notification response to the server.
     */
    void send();
}
