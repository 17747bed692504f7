package unnamed;

/**
 * A screen that shows the due splash, if any, when it starts.
 */
public interface SplashCapable {
}
