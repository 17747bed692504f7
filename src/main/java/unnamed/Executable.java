/*
 * A single no-argument action that callers run through execute().
 */
package unnamed;

public interface Executable {
    void execute();
}
