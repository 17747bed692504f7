/*
 * Gives callers one static entry point for projection features by forwarding every
 * ProjectionService member to an implementation resolved once. The object holds no state beyond
 * that delegate: each method and the projectionManager getter pass their arguments through
 * unchanged and return the delegate's result. The lookup runs in the object's initializer, so the
 * first access to any member, init included, performs it, and ServiceFallbackFactory supplies an
 * instance when RouterServiceLocator returns none.
 */
package com.zebra.service.projection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.vallenix.android.projection.mirror.AbsMirrorProjectionView
import com.vallenix.android.projection.tv.AbsTVProjectionPlayingView
import com.vallenix.android.projection.tv.AbsTVProjectionView
import com.vallenix.android.projection.tv.AbsTVProjectionViewModel
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.common.base.YtkActivity

import java.lang.ref.WeakReference

import unnamed.ActivityBase
import unnamed.LogData
import unnamed.MirrorProjectUseCase
import unnamed.MirrorProjectionEntryViewHolder
import unnamed.ProjectionPlayStateProvider
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator
import unnamed.TVProjectionCallback
import unnamed.TVProjectionDelegate
import unnamed.TVProjectionViewHolder

object ProjectionServiceApi : ProjectionService {

    /**
     * The elvis operator guarantees delegate is non-null, so no forwarding method needs a null
     * check.
     */
    private val delegate: ProjectionService = RouterServiceLocator.get(ProjectionService::class.java)
        ?: ServiceFallbackFactory.create(ProjectionService::class.java)

    /**
     * Forwards IProvider's init and does not repeat the lookup, which has already run by the time
     * this body executes.
     */
    override fun init(context: Context) = delegate.init(context)

    /**
     * This is a getter rather than a stored value, so each read asks the delegate again.
     */
    override val projectionManager: ProjectionPlayStateProvider
        get() = delegate.projectionManager

    override fun getMirrorProjectUseCase(logData: LogData?): MirrorProjectUseCase = delegate.getMirrorProjectUseCase(logData)

    override fun createTvProjectionView(context: Context): AbsTVProjectionView = delegate.createTvProjectionView(context)

    override fun createMirrorProjectionView(context: Context): AbsMirrorProjectionView = delegate.createMirrorProjectionView(context)

    override fun createTvProjectionPlayingView(context: Context): AbsTVProjectionPlayingView = delegate.createTvProjectionPlayingView(context)

    /**
     * The parameter named delegate shadows the property, so this.delegate is required to reach the
     * service; without it the call would target the TVProjectionDelegate and fail to compile.
     */
    override fun createTVProjectionViewModel(delegate: TVProjectionDelegate, justUseLeLinkProtocol: Boolean): AbsTVProjectionViewModel = this.delegate.createTVProjectionViewModel(delegate, justUseLeLinkProtocol)

    /**
     * The same shadowing applies here, and timeout is passed on exactly as given.
     */
    override fun createTVProjectionWithTimeoutViewModel(delegate: TVProjectionDelegate, justUseLeLinkProtocol: Boolean, timeout : Long): AbsTVProjectionViewModel = this.delegate.createTVProjectionWithTimeoutViewModel(delegate, justUseLeLinkProtocol, timeout)

    override fun initEpisodeCoverMirrorProjectionEntry(projectionEntryImage: ImageView?, ytkActivityRef: WeakReference<out ActivityBase>?, getLogData: () -> LogData) = delegate.initEpisodeCoverMirrorProjectionEntry(projectionEntryImage, ytkActivityRef, getLogData)

    override fun showMirrorProjectChooseDialog(activity: FragmentActivity?, args: Bundle) = delegate.showMirrorProjectChooseDialog(activity, args)

    override fun createMirrorProjectionEntryViewHolder(viewLifecycleOwner: LifecycleOwner, onProjectionViewClicked: ((isPreviousConnectOnSuccess: Boolean) -> Unit)?, rootView: View, projectionEntryImage: ImageView?, logData: LogData?): MirrorProjectionEntryViewHolder = delegate.createMirrorProjectionEntryViewHolder(viewLifecycleOwner, onProjectionViewClicked, rootView, projectionEntryImage, logData)

    override fun createTVProjectionViewHolder(fragmentInstance: BaseFragment, rootView: View, projectionEntryImage: ImageView?, projectionViewModel: AbsTVProjectionViewModel, callback: TVProjectionCallback): TVProjectionViewHolder = delegate.createTVProjectionViewHolder(fragmentInstance, rootView, projectionEntryImage, projectionViewModel, callback)

    override fun showMirrorProjectionDialog(activity: YtkActivity?, logData: LogData?) = delegate.showMirrorProjectionDialog(activity, logData)

}
