package unnamed;

/**
 * A platform that content is shared to (ZebraShare finds the provider registered for its class).
 */
public interface SharePlatform {
}
