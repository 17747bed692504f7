package unnamed

import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter

/**
 * The class room's screen as its web-app page reaches it: the room's config, its use cases, its
 * layout, web-app and video-transition presenters, whether it is live and whether a replay is being
 * recorded. Each is null while the room has none.
 */
interface AiOralHost {
    val roomConfig: AiOralRoom?

    val useCaseHolder: UseCaseHolderPresenter?

    val uiLayoutPresenter: IAiOralUiLayoutPresenter?

    val webAppPresenter: AiOralWebAppCallback?

    val videoTransitionPresenter: IVideoTransitionPresenter?

    val isLive: Boolean

    val isReplayRecording: Boolean
}
