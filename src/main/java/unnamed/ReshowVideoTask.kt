package unnamed

import com.zebra.android.ai.oral.usecase.WebAppVideoUseCase

/**
 * Answers a show of a video already shown, playing or paused, on the frame after it is brought to
 * the front again: true while its session is still the active one, false once it was released.
 */
class ReshowVideoTask(
    private val useCase: WebAppVideoUseCase,
    private val session: WebAppVideoUseCase.PlayerSession,
    private val isBack: Boolean,
    private val callback: (Boolean) -> Unit,
) : Runnable {
    override fun run() {
        val active = useCase.isSessionActive(session)
        useCase.logger().debug("reshow video: playerId=${session.playerId}, isBack=$isBack, active=$active")
        callback(active)
    }
}
