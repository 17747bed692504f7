/*
 * Declares what a source of AI oral learning content exposes: nullable learn data and version
 * info, two request objects typed to the same data, and three status flags for availability,
 * completion and preparation.
 */
package unnamed;

import com.zebra.android.ai.oral.mission.data.AiOralLearnData;
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo;
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AiOralLearnSource
{
    @Nullable
    AiOralLearnData getLearnData();
    
    @NotNull
    Request<AiOralLearnData> getLearnRequest();
    
    @NotNull
    Request<AiOralLearnData> getRequest();
    
    @Nullable
    AiOralVersionInfo getVersionInfo();
    
    boolean isAvailable();
    
    boolean isCompleted();
    
    boolean isPrepared();
}
