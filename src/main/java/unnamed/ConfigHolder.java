/*
 * Holds a shared configuration; each constructor call overwrites the static config for every
 * reader.
 */
package unnamed;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public static ConfigData config;

    public static final class ConfigData {
        public String token;
    }

    public ConfigHolder(ConfigData configData) {
        config = configData;
    }
}
