package com.quatato;

/**
 * What an admin screen is told when a design-time request ends: a result, plain success, or a
 * failure with its error type (HTTP status, or an SDK code) and message.
 */
public interface NetworkOperationUICallback<T> {

    void onSuccess(T result);

    default void onSuccess() {
        onSuccess(null);
    }

    void onFailure(int errorType, String errorMessage);
}
