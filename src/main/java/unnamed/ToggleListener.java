/*
 * Callback for a toggleable control, told of each state change and of being closed.
 */
package unnamed;

public interface ToggleListener {
    void onClose();

    void onToggle(boolean enabled);
}
