/*
 * Provides a singleton facade that implements the video player service by forwarding every member
 * to one delegate. The delegate is either the implementation found by the router or a fallback.
 * Callers use this object directly instead of looking the service up themselves. No override
 * checks, changes or caches its arguments or results: each returns exactly what the delegate
 * returns, so all behaviour, including failure on bad input, belongs to the delegate.
 */
package com.zebra.video.player.api

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import com.vallenix.android.zebraenglish.ui.text.AutoResizeCheckedTextView
import com.zebra.video.player.features.control.DisplayMode
import com.zebra.video.player.features.control.VideoNodeDelegate
import com.zebra.video.player.features.speed.ISpeedFeature

import subtitleFile.TimedTextObject

import unnamed.ComposableFunction4
import unnamed.EngineAdvancedFeature
import unnamed.EyeProtectHost
import unnamed.FeaturesVideoViewContract
import unnamed.HideControlFeature
import unnamed.ProjectionFeature
import unnamed.ProjectionLogData
import unnamed.QualityFeature
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator
import unnamed.StatefulCallback
import unnamed.VideoControlView
import unnamed.VideoPlayerBuilderContract
import unnamed.VideoQualityController
import unnamed.WaterMarkFeature

object ZebraVideoPlayerServiceApi : ZebraVideoPlayerService {
    /**
     * Resolved once, on first access to this object. If RouterServiceLocator has no implementation, the
     * fallback is used. The choice is kept for the life of the process, so an implementation
     * registered later is never picked up.
     */
    private val delegate: ZebraVideoPlayerService =
        RouterServiceLocator.getService(ZebraVideoPlayerService::class.java)
            ?: ServiceFallbackFactory.create(ZebraVideoPlayerService::class.java)

    /**
     * This is a getter, not a stored copy: each read asks the delegate again, so a value that
     * changes inside the delegate is seen here.
     */
    override val useFeaturesViewInVideoAnimationView: Boolean
        get() = delegate.useFeaturesViewInVideoAnimationView

    /**
     * Passes the caller's Context straight through; the facade keeps no reference to it.
     */
    override fun createFeaturesVideoView(context: Context): FeaturesVideoViewContract =
        delegate.createFeaturesVideoView(context)

    override fun createVideoPlayerBuilder(): VideoPlayerBuilderContract {
        return delegate.createVideoPlayerBuilder()
    }

    override fun createEngineAdvancedFeature(
        enableVideoCache: Boolean,
        cdnGroupList: List<List<String>>?
    ): EngineAdvancedFeature {
        // cdnGroupList is passed as given, including null, so any handling of null or empty groups
        // lies with the delegate.
        return delegate.createEngineAdvancedFeature(enableVideoCache, cdnGroupList)
    }

    override fun createQualityLanguageFeature(
        languageSwitchPanelWidth: Int,
        enableHighQualityCheck: Boolean,
        courseId: Long?,
        onlyJumpGuide: Boolean,
        isVip: (() -> Boolean)?,
        onNotVipPurchaseClick: (() -> Unit)?,
        onNotPediaAppSwitchLanguageClick: (() -> Unit)?
    ): VideoQualityController {
        // Arguments are passed by position, so their order must match the interface.
        // onNotVipPurchaseClick and onNotPediaAppSwitchLanguageClick share the type () -> Unit, so
        // swapping them would still compile but attach the wrong click handler.
        return delegate.createQualityLanguageFeature(
            languageSwitchPanelWidth,
            enableHighQualityCheck,
            courseId,
            onlyJumpGuide,
            isVip,
            onNotVipPurchaseClick,
            onNotPediaAppSwitchLanguageClick
        )
    }

    override fun createQualityFeature(qualityPanelWidth: Int): QualityFeature {
        return delegate.createQualityFeature(qualityPanelWidth)
    }

    override fun createSubtitleFeature(getSubtitle: (suspend () -> TimedTextObject?)?): StatefulCallback {
        // Each subtitle overload forwards to the delegate overload with the same arity, so lineNum
        // and typeface are never supplied here; any defaults come from the delegate.
        return delegate.createSubtitleFeature(getSubtitle)
    }

    override fun createSubtitleFeature(
        getSubtitle: (suspend () -> TimedTextObject?)?,
        lineNum: Int
    ): StatefulCallback {
        return delegate.createSubtitleFeature(getSubtitle, lineNum)
    }

    override fun createSubtitleFeature(
        getSubtitle: (suspend () -> TimedTextObject?)?,
        lineNum: Int,
        typeface: Typeface
    ): StatefulCallback {
        return delegate.createSubtitleFeature(getSubtitle, lineNum, typeface)
    }

    override fun createMirrorProjectionFeature(
        showProjectionBtn: Boolean,
        logData: ProjectionLogData?
    ): HideControlFeature {
        return delegate.createMirrorProjectionFeature(showProjectionBtn, logData)
    }

    override fun createTvProjectionFeature(showProjectionBtn: Boolean): ProjectionFeature {
        return delegate.createTvProjectionFeature(showProjectionBtn)
    }

    override fun createSpeedFeature(
        defaultSpeed: Int,
        speedUIConfig: ISpeedFeature.SpeedUIConfig,
        onSpeedChanged: ((Int) -> Unit)?
    ): ISpeedFeature {
        // defaultSpeed is not range-checked here; the delegate receives it exactly as given.
        return delegate.createSpeedFeature(defaultSpeed, speedUIConfig, onSpeedChanged)
    }

    override fun createControlFeature(
        displayMode: DisplayMode,
        supportLockMode: Boolean,
        initWithLockControl: Boolean,
        initControllerAppear: Boolean,
        canShowBackButton: Boolean,
        videoNodeDelegate: VideoNodeDelegate?,
        renderThumbnailViewCallback: ComposableFunction4<in Long, in ImageView, in TextView, in AutoResizeCheckedTextView, Unit>?
    ): VideoControlView {
        // Four Boolean flags are passed by position. Reordering them would compile without error
        // but swap behaviours such as lock mode and back-button visibility.
        return delegate.createControlFeature(
            displayMode,
            supportLockMode,
            initWithLockControl,
            initControllerAppear,
            canShowBackButton,
            videoNodeDelegate,
            renderThumbnailViewCallback
        )
    }

    override fun createWaterMarkFeature(withUid: Boolean): WaterMarkFeature {
        return delegate.createWaterMarkFeature(withUid)
    }

    override fun createEyeDetectFeature(): EyeProtectHost {
        return delegate.createEyeDetectFeature()
    }

    override fun init(context: Context) {
        // Forwards IProvider's init to the delegate with the same Context. If nothing else has
        // touched this object earlier, this call is also what first resolves the delegate.
        delegate.init(context)
    }
}
