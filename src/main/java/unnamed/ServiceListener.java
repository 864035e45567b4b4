package unnamed;

/**
 * Result of a container service (registration, authentication, passcode change). Exactly one of
 * the two methods is called, on the main thread.
 *
 * @param <T> the response type handed back, for the services {@code BaseCallbackResponse}
 */
public abstract class ServiceListener<T> {

    /**
     * @param errorCode  the gateway's error code, or the service tag for a local failure
     * @param errorDetail a readable description
     * @param response   the gateway's error body, as {"errors":[{code,title,detail}]}; may be null
     */
    public abstract void onFail(String errorCode, String errorDetail, T response);

    public abstract void onCompletion(boolean success, T response);
}
