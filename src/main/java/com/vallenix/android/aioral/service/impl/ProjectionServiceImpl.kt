/*
 * Gives the projection service a router-registered implementation whose working part is the play
 * state provider returned by projectionManager. That provider is a single object built with this
 * instance, so every caller of projectionManager gets the same provider. Its play-state LiveData
 * is created only when getPlayState is first called and is then reused, so all observers share one
 * stream of ProjectionPlayState events.
 */
package com.vallenix.android.aioral.service.impl

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.projection.ProjectionPlayState
import com.vallenix.android.projection.mirror.AbsMirrorProjectionView
import com.vallenix.android.projection.tv.AbsTVProjectionPlayingView
import com.vallenix.android.projection.tv.AbsTVProjectionView
import com.vallenix.android.projection.tv.AbsTVProjectionViewModel
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.projection.ProjectionService
import java.lang.ref.WeakReference
import unnamed.ActivityBase
import unnamed.LogData
import unnamed.MirrorProjectUseCase
import unnamed.MirrorProjectionEntryViewHolder
import unnamed.ProjectionPlayStateProvider
import unnamed.SingleEventLiveData
import unnamed.TVProjectionCallback
import unnamed.TVProjectionDelegate
import unnamed.TVProjectionViewHolder

/**
 * The ARouter annotation registers this class under this path, so callers obtain it through the
 * router by path or by the ProjectionService interface.
 */
@Route(path = "/ProjectionService/ProjectionService")
class ProjectionServiceImpl : ProjectionService {
    override fun createMirrorProjectionEntryViewHolder(
        viewLifecycleOwner: LifecycleOwner,
        onProjectionViewClicked: ((Boolean) -> Unit)?,
        rootView: View,
        projectionEntryImage: ImageView?,
        logData: LogData?
    ): MirrorProjectionEntryViewHolder {
        TODO("Not yet implemented")
    }

    override fun createMirrorProjectionView(context: Context): AbsMirrorProjectionView {
        TODO("Not yet implemented")
    }

    override fun createTVProjectionViewHolder(
        fragmentInstance: BaseFragment,
        rootView: View,
        projectionEntryImage: ImageView?,
        projectionViewModel: AbsTVProjectionViewModel,
        callback: TVProjectionCallback
    ): TVProjectionViewHolder {
        TODO("Not yet implemented")
    }

    override fun createTVProjectionViewModel(
        delegate: TVProjectionDelegate,
        justUseLeLinkProtocol: Boolean
    ): AbsTVProjectionViewModel {
        TODO("Not yet implemented")
    }

    override fun createTVProjectionWithTimeoutViewModel(
        delegate: TVProjectionDelegate,
        justUseLeLinkProtocol: Boolean,
        timeout: Long
    ): AbsTVProjectionViewModel {
        TODO("Not yet implemented")
    }

    override fun createTvProjectionPlayingView(context: Context): AbsTVProjectionPlayingView {
        TODO("Not yet implemented")
    }

    override fun createTvProjectionView(context: Context): AbsTVProjectionView {
        TODO("Not yet implemented")
    }

    override fun getMirrorProjectUseCase(logData: LogData?): MirrorProjectUseCase {
        TODO("Not yet implemented")
    }

    /**
     * The getter reads playStateProvider on each call, but that field is set once during
     * construction, so the same provider always comes back.
     */
    override val projectionManager: ProjectionPlayStateProvider
        get() = playStateProvider

    override fun init(context: Context?) {
    }

    override fun initEpisodeCoverMirrorProjectionEntry(
        projectionEntryImage: ImageView?,
        ytkActivityRef: WeakReference<out ActivityBase>?,
        getLogData: () -> LogData
    ) {
    }

    override fun showMirrorProjectChooseDialog(activity: FragmentActivity?, args: Bundle) {

    }

    override fun showMirrorProjectionDialog(activity: YtkActivity?, logData: LogData?) {
    }

    /**
     * Created once per service instance and never replaced.
     */
    private val playStateProvider: ProjectionPlayStateProvider = object : ProjectionPlayStateProvider {

        // Kotlin's default lazy is synchronized, so concurrent first calls still create just one
        // LiveData.
        private val projectionPlayState : Lazy<SingleEventLiveData<ProjectionPlayState>> = lazy {
            SingleEventLiveData<ProjectionPlayState>()
        }
        // Each call returns the same SingleEventLiveData, built on the first call.
        override fun getPlayState(): SingleEventLiveData<ProjectionPlayState> {
            return projectionPlayState.value
        }

        private val browseResult : Lazy<SingleEventLiveData<Pair<Int, List<Any>?>>> = lazy {
            SingleEventLiveData<Pair<Int, List<Any>?>>()
        }
    }
}
