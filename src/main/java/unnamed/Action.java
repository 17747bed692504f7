/*
 * Declares a no-argument callback contract plus an empty nested marker class named Token.
 */
package unnamed;

public interface Action {
    void execute();

    public final class Token {
    }
}
