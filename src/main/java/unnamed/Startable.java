/*
 * A contract with start and stop methods; implementations decide what each does.
 */
package unnamed;

public interface Startable {
    void start();
    
    void stop();
}
