/*
 * Shows an alert dialog whose title and message are string resource ids read from the fragment's
 * arguments.
 */
package com.cylano.official.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog with a title, a message and an OK button that closes it.
 */
public class SimpleDialog extends DialogFragment
{
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    /**
     * The ids go into the arguments rather than into fields, because a recreated fragment is
     * rebuilt with its no-argument constructor and gets its arguments back.
     */
    public static SimpleDialog newInstance(int titleResId, int messageResId)
    {
        SimpleDialog dialog = new SimpleDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, titleResId);
        args.putInt(KEY_MESSAGE, messageResId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        // Passing a null listener to the OK button still dismisses the dialog when OK is pressed.
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt(KEY_TITLE))
                .setMessage(args.getInt(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
