package unnamed;

/** The app's configuration that a ConfigProvider2 hands out. */
public interface AppConfig {
}
