/*
 * Callback contract that performs a logout described by a LogoutLogicParam.
 */
package unnamed;

import com.zebra.account.logout.LogoutLogicParam;

import org.jetbrains.annotations.NotNull;

public interface LogoutListener {
    void logout(@NotNull LogoutLogicParam param);
}
