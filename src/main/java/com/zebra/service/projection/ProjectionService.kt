/*
 * Declares the projection contract that callers reach through ARouter as an IProvider rather than
 * through an implementation class. It offers factories for TV, mirror and TV-playing views, for TV
 * view models and for the mirror and TV entry view holders, plus dialog launchers and a play-state
 * provider. The TV factories chain together: a view model from createTVProjectionViewModel or its
 * timeout variant is what createTVProjectionViewHolder takes as projectionViewModel, alongside a
 * TVProjectionCallback.
 */
package com.zebra.service.projection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.template.IProvider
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
import unnamed.TVProjectionCallback
import unnamed.TVProjectionDelegate
import unnamed.TVProjectionViewHolder

/**
 * Extending IProvider adds init(Context), which every implementer must also supply.
 */
interface ProjectionService : IProvider {

    /**
     * logData is nullable here, as in the entry view holder and dialog methods, whereas
     * initEpisodeCoverMirrorProjectionEntry takes a non-null supplier instead.
     */
    fun getMirrorProjectUseCase(logData: LogData?): MirrorProjectUseCase
    fun createTvProjectionView(context: Context): AbsTVProjectionView
    fun createMirrorProjectionView(context: Context): AbsMirrorProjectionView
    fun createTvProjectionPlayingView(context: Context): AbsTVProjectionPlayingView
    /**
     * Both TV view model factories take the same delegate and protocol flag, and this one takes no
     * timeout argument.
     */
    fun createTVProjectionViewModel(delegate: TVProjectionDelegate, justUseLeLinkProtocol: Boolean) : AbsTVProjectionViewModel
    fun createTVProjectionWithTimeoutViewModel(delegate: TVProjectionDelegate, justUseLeLinkProtocol: Boolean, timeout : Long) : AbsTVProjectionViewModel
    /**
     * The activity comes as a nullable WeakReference and the log data as a function, so callers
     * hand over a supplier to invoke rather than a LogData value.
     */
    fun initEpisodeCoverMirrorProjectionEntry(
        projectionEntryImage: ImageView?,
        ytkActivityRef: WeakReference<out ActivityBase>?,
        getLogData: () -> LogData
    )

    /**
     * 显示投屏选择弹框
     */
    fun showMirrorProjectChooseDialog(activity: FragmentActivity?, args: Bundle) : Unit

    /**
     * 手机投屏流程入口
     */
    fun createMirrorProjectionEntryViewHolder(viewLifecycleOwner: LifecycleOwner,
                                       onProjectionViewClicked: ((isPreviousConnectOnSuccess: Boolean) -> Unit)?,
                                       rootView: View,
                                       projectionEntryImage: ImageView?,
                                       logData: LogData?) : MirrorProjectionEntryViewHolder


    /**
     * 电视投屏流程入口
     */
    fun createTVProjectionViewHolder(fragmentInstance: BaseFragment,
                                     rootView: View,
                                     projectionEntryImage: ImageView?,
                                     projectionViewModel: AbsTVProjectionViewModel,
                                     callback: TVProjectionCallback
    ): TVProjectionViewHolder

    /**
     * 显示手机投屏弹框
     */
    fun showMirrorProjectionDialog(activity: YtkActivity?, logData: LogData?)

    val projectionManager : ProjectionPlayStateProvider
}
