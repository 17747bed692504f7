package unnamed;

/**
 * Switch state is written and read through this pair of methods.
 */
public interface Toggleable2 {

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
