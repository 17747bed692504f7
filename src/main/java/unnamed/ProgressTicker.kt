package unnamed

import com.zebra.android.ai.oral.replay.view.AiOralReplayProgressView
import java.util.Locale

/**
 * Shows the replay's position and length (mm:ss) on the progress view. Run on the view, it moves
 * the position on by a second each second until [stopped]; the replay's controls stop it and set
 * the times themselves.
 */
class ProgressTicker(val view: AiOralReplayProgressView) : LiveViewController, Runnable {

    var stopped = false
    var startTime = 0L
    var endTime = 0L

    override fun updateProgress(current: Long, max: Long) {
        startTime = current
        endTime = max
        view.currentTimeTv.text = format(current)
        view.totalTimeTv.text = format(max)
    }

    override fun run() {
        if (stopped) return
        updateProgress((startTime + 1000).coerceAtMost(endTime), endTime)
        view.postDelayed(this, 1000)
    }

    private fun format(ms: Long): String {
        val seconds = ms.coerceAtLeast(0) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
