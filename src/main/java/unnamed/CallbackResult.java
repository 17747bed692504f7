package unnamed;

/** The one result that a Callback2 receives. */
public interface CallbackResult {
}
