package com.zebra.video.player.features.quality

import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import unnamed.VideoQualityController

/**
 * The quality and language switch, as the player service and the builder make it (the builder keeps
 * it under DefaultProvider.instance). The player reads from it the address to play: the quality saved
 * for the video, or else the first that the video has in the player's order (HD, SD, UD, UHD), in the
 * language shown (Chinese at first). A video without any address can't use it. The panel width, the
 * high-quality check, the course and the VIP and purchase callbacks are kept for its switch panel.
 */
class QualityLanguageFeature(
    val languageSwitchPanelWidth: Int,
    val enableHighQualityCheck: Boolean,
    val courseId: Long?,
    val onlyJumpGuide: Boolean,
    val isVip: (() -> Boolean)?,
    val onNotVipPurchaseClick: (() -> Unit)?,
    val onNotPediaAppSwitchLanguageClick: (() -> Unit)?,
) : VideoQualityController {
    private var videoDelegate: VideoViewDelegate? = null

    var currentQuality: Quality = Quality.QUALITY_HD
        private set

    var currentLanguage: Language = Language.LANGUAGE_CN
        private set

    override val currentUrl: String
        get() = videoDelegate?.videoPlayData?.qualityUrls?.getUrlByQuality(currentQuality)?.second ?: ""

    override val titleFlow: Flow<String>
        get() = flow { emit(currentQuality.title) }

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate
        val data = videoDelegate.videoPlayData
        val saved = Quality.fromValue(data?.mediaPlayStore?.savedQuality ?: -1)
        val playing = data?.qualityUrls?.getUrlByQuality(saved) ?: return flowOf(FeatureState.UnSupported)
        currentQuality = playing.first
        return flowOf(FeatureState.Available)
    }

    override fun release() {
        videoDelegate = null
    }
}
