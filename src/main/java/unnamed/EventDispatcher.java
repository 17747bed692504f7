package unnamed;

/** The account-restart helper that the account service hands out; the app gives it no work. */
public interface EventDispatcher {
}
