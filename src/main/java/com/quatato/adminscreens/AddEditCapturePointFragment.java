/*
 * Supplies the capture-point model for the shared point form. It loads an existing point from the
 * admin web cache when an id is given, and otherwise starts a new one. The form's name and enabled
 * values are then written into that model and sent through addEditCapturePoint.
 */
package com.quatato.adminscreens;

import com.quatato.DesignTimeNetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;

/**
 * Creates or edits the capture point of an input element (extra CAPTURE_POINT_ID for an existing
 * one, CAPTURE_POINT_ELEMENT_TYPE for a new one).
 */
public class AddEditCapturePointFragment extends AddEditPointFragmentBase {
    static final String EXTRA_CAPTURE_POINT_ID = "CAPTURE_POINT_ID";
    static final String EXTRA_CAPTURE_POINT_ELEMENT_TYPE = "CAPTURE_POINT_ELEMENT_TYPE";

    private CapturePointModel model;

    /**
     * Built once on first use and reused afterwards, so the form and save() work on the same
     * object. It needs the activity intent, so it cannot run before the fragment is attached.
     */
    private CapturePointModel model() {
        if (model == null) {
            String pointId = requireActivity().getIntent().getStringExtra(EXTRA_CAPTURE_POINT_ID);
            if (pointId != null) {
                model = ModelFactory.createCapturePointModelFromCache(OneInternalProvider.getAdminModeWebCache(),
                        interactionId(), interactionPath(), pointId);
            } else {
                // A new point takes the interaction path and, if provided, the element type from
                // the intent.
                model = ModelFactory.createNewCapturePointModel(interactionId());
                model.setPath(interactionPath());
                String elementType = requireActivity().getIntent().getStringExtra(EXTRA_CAPTURE_POINT_ELEMENT_TYPE);
                if (elementType != null) {
                    model.setElementType(elementType);
                }
            }
        }
        return model;
    }

    @Override
    protected String title() {
        // An empty title is shown when the intent has no path.
        return interactionPath() == null ? "" : interactionPath();
    }

    @Override
    protected String currentName() {
        return model().getName() == null ? "" : model().getName();
    }

    @Override
    protected boolean currentEnabled() {
        // New points start checked, while existing ones show their stored state.
        return model().isNew() || model().isEnabled();
    }

    @Override
    protected void save(DesignTimeNetworkController controller, String name, boolean enabled,
                        NetworkOperationUICallback<Object> callback) {
        // The cached model itself is changed, so a failed save leaves the new name and enabled
        // value in it for a retry.
        CapturePointModel point = model();
        point.setName(name);
        point.setIsEnableCapturePoint(enabled);
        controller.addEditCapturePoint(point, getActivity(), callback);
    }
}
