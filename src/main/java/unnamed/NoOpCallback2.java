/*
 * Declares no members; it only supplies a concrete PlatformProvider type.
 */
package unnamed;

public final class NoOpCallback2 implements PlatformProvider {
}
