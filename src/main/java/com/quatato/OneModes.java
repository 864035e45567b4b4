/*
 * Deprecated enum naming two modes: a user mode and an admin mode.
 */
package com.quatato;

@Deprecated
public enum OneModes {
    USER_MODE,
    ADMIN_MODE
}
