/*
 * A callback told about a change of user; the user passed in may be null.
 */
package unnamed;

import com.zebra.android.common.model.User;

import org.jetbrains.annotations.Nullable;

public interface UserChangeCallback {
    void onUserChanged(@Nullable User user);
}
