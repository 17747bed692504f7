package unnamed;

/** The one result that a CallbackResultListener receives. */
public interface CallbackResult {
}
