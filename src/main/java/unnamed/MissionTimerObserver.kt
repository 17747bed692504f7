package unnamed

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zebra.android.ai.oral.mission.viewmodel.MissionListViewModel

// Adds the time between resume and pause to the view model's running total.
class MissionTimerObserver(private val viewModel: MissionListViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModel.resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Resume at 5000 ms and pause at 8000 ms adds 3000; elapsedRealtime ignores wall-clock
        // changes.
        viewModel.visibleDuration += (SystemClock.elapsedRealtime() - viewModel.resumeTime)
    }

}
