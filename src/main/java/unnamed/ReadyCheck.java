/*
 * Single check that implementers answer through isReady.
 */
package unnamed;

public interface ReadyCheck {
    boolean isReady();
}
