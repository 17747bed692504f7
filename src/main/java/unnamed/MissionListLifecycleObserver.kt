/*
 * Refreshes the mission list once when the screen returns after a pause.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zebra.android.ai.oral.mission.viewmodel.MissionListViewModel

/**
 * 暂停后再次恢复时刷新一次任务列表，并移除自身。
 */
class MissionListLifecycleObserver(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val viewModel: MissionListViewModel
) : DefaultLifecycleObserver {

    @JvmField
    var paused = false

    override fun onPause(owner: LifecycleOwner) {
        paused = true
    }

    /**
     * A resume with no earlier pause does nothing, so the first resume never refreshes. Removing
     * itself first makes the refresh run only once.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (paused) {
            lifecycle.removeObserver(this)
            viewModel.refresh()
        }
    }
}
