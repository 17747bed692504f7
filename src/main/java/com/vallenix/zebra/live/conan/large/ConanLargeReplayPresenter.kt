/*
 * Presenter that supplies the replay engine with a callback object and forwards media info, media
 * sync and loading-status events to the matching methods on v. The callback is built once on first
 * request and reused on every later request.
 */
package com.vallenix.zebra.live.conan.large

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.common.mvp.IBaseV
import com.vallenix.zebra.live.engine.IReplayControllerCallback
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier

class ConanLargeReplayPresenter : BaseP<ConanLargeReplayPresenter.IPLargeReplayView>(),
    ReplayEngineCallbackSupplier {

    /**
     * Built lazily on the first read and kept afterwards. Each override passes its event to the
     * matching method on v, so events only reach v if it is available when they arrive.
     */
    private var replayControllerCallback: IReplayControllerCallback? = null
        get() {
            if (field == null) {
                field = object : ReplayControlCallbackAdapter() {
                    override fun onMediaInfo(mediaInfo: MediaInfo) {
                        v.onMediaInfo(mediaInfo)
                    }

                    override fun onSyncMedia() {
                        v.onSyncMedia()
                    }

                    override fun onReplayLoadingStatus(loading: Boolean) {
                        v.onReplayLoadingStatus(loading)
                    }
                }
            }
            return field
        }

    interface IPLargeReplayView : IBaseV {

        fun onSyncMedia()

        fun onMediaInfo(mediaInfo: MediaInfo?)

        fun onReplayLoadingStatus(loading: Boolean)
    }

    override fun getViewClass() = IPLargeReplayView::class.java

    override fun attach(view: IPLargeReplayView) {
        super.attach(view)

    }

    /**
     * Each call returns the same lazily created callback instance.
     */
    override fun getReplayEngineCallback() = replayControllerCallback
}
