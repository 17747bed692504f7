package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase

/**
 * The live room's engine as the live web-app presenter takes it: the live engine
 * ([AiOralLiveEngine]), its state as use cases read it, and the user data the page sends.
 */
interface IEngineLiveUseCase : AiOralLiveEngine, BaseEngineUseCase {
    /** Sends the page's widget event or state to the room; false when it cannot go out. */
    fun sendUserData(userData: IUserData): Boolean
}
