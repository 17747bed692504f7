package unnamed;

/**
 * A monitor that starts watching when init is called.
 */
public interface Initializer {
    void init();
}
