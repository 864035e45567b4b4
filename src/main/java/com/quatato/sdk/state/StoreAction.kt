/*
 * Closed set of built-in actions, each a singleton whose toString gives a readable label.
 */
package com.quatato.sdk.state

public sealed class StoreAction {

    public object ReplaceReducer : StoreAction() {
        override fun toString(): String = "Replace Store Reducer"
    }

    public object Initialize : StoreAction() {
        override fun toString(): String = "Init Store"
    }

}
