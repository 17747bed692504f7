/*
 * Holds one fixed integer resource identifier, named after the floating APM view.
 */
package unnamed;

public final class ApmFloatingViewIds {
    public static final int yfd_apm_floating_view;

    static {
        yfd_apm_floating_view = 2131558871;
    }
}
