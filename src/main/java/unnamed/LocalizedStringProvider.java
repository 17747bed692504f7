package unnamed;

/** Gives a text in the app's current language. */
public abstract class LocalizedStringProvider {
    public abstract String getText();
}
