/*
 * Declares one call that takes a phone number and an SMS string and returns a coroutine Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface CoroutineJobLauncher {
    @NotNull
    Job innerChangeUser(@NotNull String phoneNum, @NotNull String sms);
}
