package com.quatato.utils;

/**
 * Detects loops caused by a one listener which listens to its own changes.
 */
public abstract class LoopbackDetector {

    private static final int TOTAL_DEPTH = 8;
    private static final int STANDALONE_METHOD_EXECUTION_BIAS = 1;
    private static final int STACK_ANALYZE_DEPTH = 5;
    private static final int STACK_OBTAINING_BIAS = 2;

    /**
     * Looks through the nearest caller frames for the listener class.
     * @return true if the listener class is found among those frames, false otherwise
     */
    public boolean checkForAccidentLoopback() {
        System.nanoTime();

        final Thread thread = Thread.currentThread();
        final StackTraceElement[] stackTrace = thread.getStackTrace();

        final String className = getListenerClassName();

        boolean result = false;
        // frames below index 4 belong to the stack lookup and this method's own callers
        for (int index = 4; index < TOTAL_DEPTH; ++index) {
            if (className.equals(stackTrace[index].getClassName())) {
                result = true;
                break;
            }
        }

        System.nanoTime();
        return result;
    }

    protected abstract String getListenerClassName();

    static int getStackObtainingBias() {
        return STACK_OBTAINING_BIAS;
    }

    public static class StandAlone extends LoopbackDetector {

        String className;

        public StandAlone(String className) {
            super();
            this.className = className;
        }

        @Override
        protected String getListenerClassName() {
            return className;
        }

    }
}
