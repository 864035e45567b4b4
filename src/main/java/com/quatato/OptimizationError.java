package com.quatato;

/** Why an optimization of an interaction response could not be shown. */
public class OptimizationError {
    private final String interactionPath;
    private final String message;

    public OptimizationError(String interactionPath, String message) {
        this.interactionPath = interactionPath;
        this.message = message;
    }

    public String getInteractionPath() {
        return interactionPath;
    }

    public String getMessage() {
        return message;
    }
}
