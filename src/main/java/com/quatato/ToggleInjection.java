package com.quatato;

/** Something the SDK injected into a list that can be switched on and off. */
public interface ToggleInjection {

    void enable();

    void disable();
}
