/*
 * Builds a one-column form in code, made of a title, a name field, an enabled checkbox, a save
 * button and a status line. Subclasses supply the title, the initial values and the save call.
 * onCreateView reads the subclass values when the view is built. onSave checks the name and needs
 * a design-time controller. Success closes the activity, and failure shows the error in the status
 * line.
 */
package com.quatato.adminscreens;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatato.DesignTimeNetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneInternalProvider;
import com.quatato.R;

/**
 * The common form of the tracking- and capture-point screens: which interaction and element the
 * point belongs to, its name, whether it is on, and a save button.
 */
abstract class AddEditPointFragmentBase extends Fragment {
    static final String EXTRA_INTERACTION_ID = "INTERACTION_ID";
    static final String EXTRA_INTERACTION_PATH = "INTERACTION_PATH";

    protected EditText nameInput;
    protected CheckBox enabledInput;
    protected TextView statusText;

    /**
     * Read from the host activity's intent on every call, so it requires an attached fragment.
     */
    protected String interactionId() {
        return requireActivity().getIntent().getStringExtra(EXTRA_INTERACTION_ID);
    }

    protected String interactionPath() {
        return requireActivity().getIntent().getStringExtra(EXTRA_INTERACTION_PATH);
    }

    /** The screen's title line. */
    protected abstract String title();

    protected abstract String currentName();

    protected abstract boolean currentEnabled();

    /** Saves the point with the values of the form. */
    protected abstract void save(DesignTimeNetworkController controller, String name, boolean enabled,
                                 NetworkOperationUICallback<Object> callback);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, e.g. 32 px at density 2.0. The value is cast down, not
        // rounded.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleText = new TextView(inflater.getContext());
        titleText.setText(title());
        layout.addView(titleText);

        nameInput = new EditText(inflater.getContext());
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        nameInput.setHint(R.string.th_preference_name);
        // Subclass values are first asked for here, so any lazy model loading happens during view
        // creation.
        nameInput.setText(currentName());
        layout.addView(nameInput);

        enabledInput = new CheckBox(inflater.getContext());
        enabledInput.setText(R.string.th_button_ok);
        enabledInput.setChecked(currentEnabled());
        layout.addView(enabledInput);

        Button saveButton = new Button(inflater.getContext());
        saveButton.setText(R.string.th_button_ok);
        saveButton.setOnClickListener(v -> onSave());
        layout.addView(saveButton);

        statusText = new TextView(inflater.getContext());
        layout.addView(statusText);
        return layout;
    }

    private void onSave() {
        // Surrounding spaces are trimmed, so a name of only spaces counts as missing.
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            statusText.setText(R.string.th_entry_name_missing);
            return;
        }
        DesignTimeNetworkController controller = OneInternalProvider.getDesignTimeNetworkController();
        // Without a controller nothing is sent and a general error is shown.
        if (controller == null) {
            statusText.setText(R.string.th_something_went_wrong);
            return;
        }
        // The loading text stays until the callback replaces it or the activity closes.
        statusText.setText(R.string.th_loading_label);
        save(controller, name, enabledInput.isChecked(), new NetworkOperationUICallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The callback may arrive after the fragment has left its activity, in which case
                // there is nothing to close.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(int errorType, String errorMessage) {
                // Guards against a response that arrives after the fragment has detached. An empty
                // or null message falls back to the generic submit error text.
                if (statusText != null && isAdded()) {
                    statusText.setText(errorMessage == null || errorMessage.isEmpty()
                            ? getString(R.string.th_unable_to_submit_request) : errorMessage);
                }
            }
        });
    }
}
