/*
 * Maps integer error codes to localized title and message strings for the alerts built by
 * ErrorAlertDialogManager. Two static tables are filled once when the class loads. Code 22 is
 * special-cased as a formatted string carrying its number. Codes missing from a table fall back to
 * generic text.
 */
package com.quatato.utils;

import android.content.Context;

import com.quatato.R;
import com.quatato.interfaces.MessagesManager;

import java.util.HashMap;
import java.util.Map;

public class MessagesManagerImpl implements MessagesManager {

    /**
     * Several codes share one string: 3 and 21 both give th_session_expired, and 9 and 16 both
     * give th_one_is_unavailable.
     */
    private static final Map<Integer, Integer> errorTitleMap = new HashMap<>();

    private static final Map<Integer, Integer> errorMessageMap = new HashMap<>();

    static {
        // Both tables hold the same 14 codes. A new code needs an entry in each, or its title and
        // message fall back independently.
        errorTitleMap.put(17, R.string.th_something_went_wrong);
        errorTitleMap.put(4, R.string.th_authentication_error);
        errorTitleMap.put(3, R.string.th_session_expired);
        errorTitleMap.put(6, R.string.th_authorization_error);
        errorTitleMap.put(21, R.string.th_session_expired);
        errorTitleMap.put(18, R.string.th_something_went_wrong);
        errorTitleMap.put(8, R.string.th_conflict);
        errorTitleMap.put(9, R.string.th_one_is_unavailable);
        errorTitleMap.put(16, R.string.th_one_is_unavailable);
        errorTitleMap.put(19, R.string.th_connection_error);
        errorTitleMap.put(2, R.string.th_connection_error);
        errorTitleMap.put(5, R.string.th_unable_to_submit_request);
        errorTitleMap.put(20, R.string.th_error);
        errorTitleMap.put(7, R.string.th_no_interactions_detected_title);
        errorMessageMap.put(17,  R.string.th_unknown_request);
        errorMessageMap.put(4, R.string.th_incorrect_username_or_password_message);
        errorMessageMap.put(3, R.string.th_your_session_has_expired);
        errorMessageMap.put(6, R.string.th_you_do_not_have_permission);
        errorMessageMap.put(21, R.string.th_your_session_has_expired);
        errorMessageMap.put(18, R.string.th_your_request_has_timed_out);
        errorMessageMap.put(8, R.string.th_please_check_your_parameters_send);
        errorMessageMap.put(9, R.string.th_one_is_currently_experiencing_difficulties);
        errorMessageMap.put(16, R.string.th_one_is_currently_being_serviced);
        errorMessageMap.put(19, R.string.th_please_check_your_internet_connection);
        errorMessageMap.put(2, R.string.th_please_check_your_internet_connection);
        errorMessageMap.put(5, R.string.th_server_cannot_accept_this_request);
        errorMessageMap.put(20, R.string.th_empty_workspace_id);
        errorMessageMap.put(7, R.string.th_no_interactions_detected_message);
    }

    @Override
    public String getTitle(Context context, int errorCode) {
        String result;

        // Code 22 skips the table and passes 22 as the format argument of
        // th_get_fragment_failure_title.
        if (errorCode == 22) {
            result = context.getString(R.string.th_get_fragment_failure_title, 22);
        } else {
            // containsKey guards get, so an unknown code such as 1 yields th_something_went_wrong
            // instead of unboxing a null resource id.
            result = errorTitleMap.containsKey(errorCode) ? context.getString(errorTitleMap.get(errorCode)) : context.getString(R.string.th_something_went_wrong);
        }
        return result;
    }

    @Override
    public String getMessage(Context context, int errorCode) {
        String result;

        // Same special case as getTitle, using th_get_fragment_failure_message with 22 as its
        // argument.
        if (errorCode == 22) {
            result = context.getString(R.string.th_get_fragment_failure_message, 22);
        } else {
            // An unknown code such as 10 yields th_an_error_has_occurred; a code mapped in only
            // one table would mix specific and generic text.
            result = errorMessageMap.containsKey(errorCode) ? context.getString(errorMessageMap.get(errorCode)) : context.getString(R.string.th_an_error_has_occurred);
        }
        return result;
    }
}
