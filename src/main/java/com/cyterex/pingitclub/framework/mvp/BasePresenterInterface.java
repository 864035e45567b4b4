package com.cyterex.pingitclub.framework.mvp;

/**
 * The interface Base presenter.
 */
public interface BasePresenterInterface {
    /**
     * Method Executed as soon as the presenter is assigned to the View.
     * This method is usually responsible of making the rounds to prepare all the
     * necessary view components that will be managed by View.
     */
    void start();
}
