package unnamed;

/** Starts requests and ends its own life cycle. */
public interface RequestManager<R> {

    void start(R request);

    void terminate();
}
