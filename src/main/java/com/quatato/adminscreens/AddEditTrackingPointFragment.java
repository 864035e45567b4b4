/*
 * Fills the shared add/edit point screen from one TrackingPointModel, then sends the user's name
 * and enabled choice to the server through the controller. The model is built lazily on first use
 * from the hosting activity's intent. An id extra loads the existing point from the admin-mode web
 * cache; otherwise a new point of the requested type is made. Every override reads model(), so the
 * title, the name field, the switch and save() all share one instance.
 */
package com.quatato.adminscreens;

import com.quatato.DesignTimeNetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;

/**
 * Creates or edits the tracking point of an element (extras TRACKING_POINT_ID for an existing one,
 * TRACKING_POINT_TYPE ON_LOAD or ON_CLICK for a new one).
 */
public class AddEditTrackingPointFragment extends AddEditPointFragmentBase {
    static final String EXTRA_TRACKING_POINT_ID = "TRACKING_POINT_ID";
    static final String EXTRA_TRACKING_POINT_TYPE = "TRACKING_POINT_TYPE";

    /**
     * Null until model() first runs, then kept, so the values shown and the values saved come from
     * the same object.
     */
    private TrackingPointModel model;

    private TrackingPointModel model() {
        if (model == null) {
            String pointId = requireActivity().getIntent().getStringExtra(EXTRA_TRACKING_POINT_ID);
            // An id extra takes precedence: when both extras are set, the type extra is ignored.
            if (pointId != null) {
                model = ModelFactory.createTrackingPointModelFromCache(OneInternalProvider.getAdminModeWebCache(),
                        interactionId(), interactionPath(), pointId);
            } else {
                String type = requireActivity().getIntent().getStringExtra(EXTRA_TRACKING_POINT_TYPE);
                // With no type extra, a new point defaults to ON_LOAD.
                model = ModelFactory.createNewTrackingPointModel(interactionId(), type == null ? "ON_LOAD" : type);
                // The factory call for a new point takes no path, so the interaction path is set
                // here.
                model.setPath(interactionPath());
            }
        }
        return model;
    }

    @Override
    protected String title() {
        // For example, type ON_CLICK with path /home gives "ON_CLICK /home"; a null path gives
        // "ON_CLICK " with a trailing space.
        return model().getTrackingPointType() + " " + (interactionPath() == null ? "" : interactionPath());
    }

    @Override
    protected String currentName() {
        return model().getName() == null ? "" : model().getName();
    }

    @Override
    protected boolean currentEnabled() {
        return model().isEnabled();
    }

    @Override
    protected void save(DesignTimeNetworkController controller, String name, boolean enabled,
                        NetworkOperationUICallback<Object> callback) {
        TrackingPointModel point = model();
        point.setName(name);
        point.setEnabled(enabled);
        // isNew() checks only for a null id, so cache-loaded points are edited and intent-typed
        // ones are added.
        if (point.isNew()) {
            controller.addTrackingPoint(point, callback, getActivity());
        } else {
            controller.editTrackingPoint(point, callback, getActivity());
        }
    }
}
