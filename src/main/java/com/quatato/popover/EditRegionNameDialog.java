/*
 * Shows the admin a text field filled with a region's current name and, on OK, sends the trimmed
 * new name to the server together with the region's id and path. getInstance stores id, path and
 * name in the fragment arguments, so they survive the fragment being recreated, and onCreateDialog
 * and the OK handler read them back from there. A failed rename is only logged as a warning, and a
 * successful one does nothing further in the dialog.
 */
package com.quatato.popover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

import com.quatato.DesignTimeNetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.R;

/** Lets the admin rename an interaction (region); the new name is saved on the server. */
public class EditRegionNameDialog extends DialogFragment {
    private static final String ARG_ID = "REGION_ID";
    private static final String ARG_PATH = "REGION_PATH";
    private static final String ARG_NAME = "REGION_NAME";

    /**
     * Use this instead of the constructor, because the arguments bundle is how the region's values
     * reach onCreateDialog.
     */
    public static EditRegionNameDialog getInstance(RegionMetaInformation region) {
        EditRegionNameDialog dialog = new EditRegionNameDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ID, region.getId());
        arguments.putString(ARG_PATH, region.getPath());
        arguments.putString(ARG_NAME, region.getName());
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        // Starts from the current name so the admin edits it rather than retyping it.
        input.setText(getArguments().getString(ARG_NAME));
        return new AlertDialog.Builder(getActivity())
                .setView(input)
                .setPositiveButton(R.string.th_button_ok, (dialog, which) -> {
                    DesignTimeNetworkController controller = OneInternalProvider.getDesignTimeNetworkController();
                    // Trimmed, so a name made only of spaces counts as empty and nothing is sent.
                    String name = input.getText().toString().trim();
                    // With no design-time controller or an empty name, OK just closes the dialog
                    // and sends no request.
                    if (controller != null && !name.isEmpty()) {
                        // Id and path are read from the arguments again at click time, not
                        // captured when the dialog was built.
                        controller.editInteractionName(getArguments().getString(ARG_ID), getArguments().getString(ARG_PATH),
                                name, new NetworkOperationUICallback<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                    }

                                    @Override
                                    public void onFailure(int errorType, String errorMessage) {
                                        // errorType is not used. Only the server's message reaches
                                        // the log.
                                        OneInternalProvider.getLogger().warn(null, () -> "Renaming the region failed: " + errorMessage);
                                    }
                                });
                    }
                })
                .setNegativeButton(R.string.th_delete_negative, null)
                .create();
    }
}
