/*
 * Refresh component contract that adds setEnabled with a boolean result, limited to library and
 * subclass callers.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface RestrictedToggle extends RefreshComponent {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnabled(boolean enabled);
}
