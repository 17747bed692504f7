package unnamed;

/**
 * Asks for runtime permissions through a headless PermissionFragment (see FrogItemDao's fragment
 * role).
 */
public final class PermissionRequester {
}
