package com.cyterex.pingitclub.framework.mvp;

import com.cyterex.pingitclub.framework.util.CommonEvent;

/**
 * The interface Base view.
 *
 * @param <T> the type parameter
 */
public interface BaseViewInterface<T> {

    /**
     * Sets presenter.
     *
     * @param presenter the presenter
     */
    void setPresenter(T presenter);

    /**
     * Handle event.
     *
     * @param commonEvent the common event
     */
    void handleEvent( CommonEvent commonEvent );

    /**
     *  Dismiss dialog
     */
    void dismissDialog();

}
