/*
 * The three states a loading operation reports: in progress, succeeded, or failed.
 */
package com.cylano.official.data.model

enum class LoadingState {
    LOADING, SUCCESS, ERROR
}
