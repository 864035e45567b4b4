package com.cyterex.pingitclub.framework.datamodel;

/**
 * Defines an interface for POJO objects that should be exported.
 */
interface Exportable<T> {

    /**
     * Exports this instance into its serialised representation.
     */
    T export();

}
