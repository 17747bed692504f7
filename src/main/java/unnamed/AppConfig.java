package unnamed;

/** The app's configuration that a AppConfigProvider hands out. */
public interface AppConfig {
}
