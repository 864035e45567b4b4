package com.quatato;

/**
 * Main interface for interactions with 'One'
 */
@Deprecated
abstract class OneBase {

    protected OneBase() {}

    @Deprecated
    public static String getVersion() {
        // Returns a fixed literal, so the value changes only when this line is edited.
        return "11.1.3";
    }

    /**
     * Getter object for activity interactions methods.
     *
     * @return The OneActivityInteractions object
     */
    @Deprecated
    protected abstract OneActivityInteractions getActivityInteractions();
}
