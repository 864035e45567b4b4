package com.quatato.connectivity;

/** The outcome of a request to the tenant server. */
public interface NetworkOperationCallback<T> {

    void onSuccess(T response);

    void onFailure(NetworkOperationError error);
}
