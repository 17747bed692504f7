/*
 * Passes replay engine events on to a replay view. The engine gets a callback through
 * getReplayEngineCallback, and that callback forwards each media info, loading status and sync
 * event to the attached view. The callback is built on the first request, and later requests
 * return that same instance.
 */
package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.common.mvp.IBaseV
import com.vallenix.zebra.live.engine.IReplayControllerCallback
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier

class ConanOralReplayPresenter : BaseP<ConanOralReplayPresenter.IPLargeReplayView>(), ReplayEngineCallbackSupplier {
    /**
     * Stays null until the getter below first runs, and is then reused for every later request.
     */
    private var replayControllerCallback: IReplayControllerCallback? =null

    /**
     * 回放视图回调
     * onMediaInfo 回放发送媒体信息
     * onReplayLoadingStatus  回放加载状态
     * onSyncMedia  同步媒体
     */
    interface IPLargeReplayView: IBaseV {
        fun onMediaInfo(mediaSource: MediaInfo?)

        fun onReplayLoadingStatus(loading: Boolean)

        fun onSyncMedia()
    }

    private val getReplayControllerCallback: IReplayControllerCallback?
        /**
         * 获取回放回调接口
         */
        private get() {
            if (null == replayControllerCallback) {
                replayControllerCallback = object : ReplayControlCallbackAdapter() {
                    override fun onMediaInfo(mediaInfo: MediaInfo) {
                        // Reads v when the event arrives, not when the callback is built, so each
                        // event reaches the view attached at that moment.
                        v.onMediaInfo(mediaInfo)
                    }

                    override fun onReplayLoadingStatus(loading: Boolean) {
                        v.onReplayLoadingStatus(loading)
                    }

                    override fun onSyncMedia() {
                        v.onSyncMedia()
                    }
                }
            }
            return replayControllerCallback
        }

    /**
     * 获取回放回调
     */
    override fun getReplayEngineCallback(): IReplayControllerCallback? {
        // Each call returns the single cached adapter, so the engine always holds the same object.
        return getReplayControllerCallback
    }

    override fun attach(v: IPLargeReplayView) {
        super.attach(v)
    }


    override fun getViewClass(): Class<IPLargeReplayView> {
        return IPLargeReplayView::class.java
    }
}
