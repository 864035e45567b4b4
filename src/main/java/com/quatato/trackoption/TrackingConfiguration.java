/*
 * Keeps one shared tracking selection. getInstance creates the instance on first use. Each update
 * method swaps in a new instance holding only the given proposition, activity type or attribute
 * data, so the latest update drops the other two selections. Call getInstance again after an
 * update, because the object the update was called on keeps its old fields.
 */
package com.quatato.trackoption;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.server.entitys.Proposition;

public class TrackingConfiguration {

    private Proposition proposition;
    private ActivityTypeItem activityType;
    private AttributeData attributeData;

    /**
     * Shared instance; null until the first getInstance call, and null again after clear.
     */
    private static TrackingConfiguration trackingConfiguration;

    public static TrackingConfiguration getInstance() {
        if (trackingConfiguration == null) {
            trackingConfiguration = new TrackingConfiguration();
        }
        return trackingConfiguration;
    }

    public void updateSelectProposition(Proposition proposition) {
        // Replaces the shared instance; this object itself is not changed.
        trackingConfiguration = new TrackingConfiguration(proposition);
    }

    public void updateSelectActivityType(ActivityTypeItem activityType) {
        trackingConfiguration = new TrackingConfiguration(activityType);
    }

    public void updateSelectDataAttribute(AttributeData attributeData) {
        trackingConfiguration = new TrackingConfiguration(attributeData);
    }

    private TrackingConfiguration() {}

    private TrackingConfiguration(AttributeData attributeData) {
        this.attributeData = attributeData;
    }

    private TrackingConfiguration(ActivityTypeItem activityType) {
        this.activityType = activityType;
    }

    /**
     * private constructor for cases when dynamic attribute or activitytype is not set
     */
    private TrackingConfiguration(Proposition proposition) {
        this.proposition = proposition;
    }

    public boolean isDynamic() {
        // Only instances built by updateSelectDataAttribute with a non-null argument return true;
        // the other updates leave attributeData null.
        return attributeData != null;
    }

    public Proposition getProposition() {
        return proposition;
    }

    public ActivityTypeItem getActivityType() {
        return activityType;
    }

    public AttributeData getAttributeData() {
        return attributeData;
    }

    public void clear() {
        activityType = null;
        proposition = null;
        attributeData = null;
        // With the shared reference dropped, the next getInstance call builds a fresh empty
        // instance.
        trackingConfiguration = null;
    }

}
