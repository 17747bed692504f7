package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request;
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The practice-entrance list's use case: the request state and the entrances, read from the cache
 * at init and fetched again on each resume and on start.
 */
public interface IPracticeUseCase {
    StateFlow<Request<HomePracticeData>> getRequestFlow();

    StateFlow<HomePracticeData> getPracticeDataFlow();

    void init(LifecycleOwner owner, CoroutineScope coroutineScope);

    void start(CoroutineScope coroutineScope);
}
