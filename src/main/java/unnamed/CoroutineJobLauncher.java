package unnamed;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface CoroutineJobLauncher {
    @NotNull
    Job launch(@NotNull String coroutineName, @NotNull String taskTag);
}
