/*
 * Declares no members of its own and only implements EventDispatcher and AccountRestartHelper.
 */
package unnamed;

public final class NoOpAccountRestartHelper implements EventDispatcher, AccountRestartHelper {
}
