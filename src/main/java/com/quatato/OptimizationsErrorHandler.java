package com.quatato;

/** Told when an optimization could not be shown. */
public interface OptimizationsErrorHandler {

    void notifyError(OptimizationError error);
}
