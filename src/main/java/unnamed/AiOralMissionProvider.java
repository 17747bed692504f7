package unnamed;

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData;
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo;
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * getVersionInfo and getLearnData may return null. Both requests and the login state are declared
 * never null.
 */
public interface AiOralMissionProvider {
    @NotNull
    Request<AiOralLearnData> getRetryRequest();

    @Nullable
    AiOralVersionInfo getVersionInfo();

    @NotNull
    Request<AiOralLearnData> getLearnRequest();

    boolean isFinished();

    /** Who is logged in; the tab shows its login view while nobody is. */
    @NotNull
    LoginState getLoginState();

    @Nullable
    AiOralLearnData getLearnData();

    boolean hasCachedData();
}
