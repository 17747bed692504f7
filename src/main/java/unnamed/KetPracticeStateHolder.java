/*
 * Contract for holding a KET practice unit list as coroutine state: a read-only StateFlow of the
 * list, a mutable flow of its request state, a fetch started in a given scope, and observation
 * tied to a lifecycle owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnitList;
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface KetPracticeStateHolder {
    @NotNull
    StateFlow<KetPracticeUnitList> getUnitListFlow();

    @NotNull
    MutableStateFlow<Request<KetPracticeUnitList>> getMutableUnitListFlow();

    void fetchUnitList(@NotNull CoroutineScope coroutineScope);

    void observeUnitList(@NotNull LifecycleOwner lifecycleOwner, @NotNull CoroutineScope coroutineScope);
}
