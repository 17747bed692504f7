/*
 * Exposes projection play state as a non-null single-event live data stream.
 */
package unnamed;

import com.vallenix.android.projection.ProjectionPlayState;

import org.jetbrains.annotations.NotNull;

public interface ProjectionPlayStateProvider {
    @NotNull
    SingleEventLiveData<ProjectionPlayState> getPlayState();
}
