package unnamed;

/**
 * The recognition session a recognizer's log records belong to, if one is running.
 */
public interface RecognizerSession {
}
