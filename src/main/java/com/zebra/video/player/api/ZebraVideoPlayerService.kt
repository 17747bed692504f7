/*
 * Declares the contract for a video player service that hands out a player builder, a player view
 * and separately built feature objects, such as engine options, quality and language switching,
 * subtitles, projection, speed, playback controls, watermark and eye protection. Callers assemble
 * a player by calling these factory methods. The interface holds no state itself.
 * ControlFeatureFactory adds a shortcut that fills most control-feature arguments with fixed
 * values and routes the call through the ZebraVideoPlayerServiceApi object.
 */
package com.zebra.video.player.api

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.template.IProvider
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
import unnamed.StatefulCallback
import unnamed.VideoControlView
import unnamed.VideoPlayerBuilderContract
import unnamed.VideoQualityController
import unnamed.WaterMarkFeature

/**
 * Implementations are found through the router as an IProvider, which also supplies the
 * init(Context) member that ZebraVideoPlayerServiceApi forwards.
 */
interface ZebraVideoPlayerService : IProvider  {
    /**
     * 使用FeaturesVideoView 展示视频动画
     */
    val useFeaturesViewInVideoAnimationView: Boolean

    /**
     * 创建视频Feature的视频播放Builder
     * @return VideoPlayer Builder对象
     */
    fun createVideoPlayerBuilder(): VideoPlayerBuilderContract

    /**
     * 播放器高级功能
     */
    fun createEngineAdvancedFeature(
        enableVideoCache: Boolean,
        cdnGroupList: List<List<String>>?
    ): EngineAdvancedFeature

    /**
     * 语言切换
     */
    fun createQualityLanguageFeature(
        languageSwitchPanelWidth: Int,
        enableHighQualityCheck: Boolean,
        courseId: Long?,
        onlyJumpGuide: Boolean,
        isVip: (() -> Boolean)?,
        onNotVipPurchaseClick: (() -> Unit)?,
        onNotPediaAppSwitchLanguageClick: (() -> Unit)?
    ): VideoQualityController

    /**
     * 画质切换feature
     */
    fun createQualityFeature(qualityPanelWidth: Int): QualityFeature

    /**
     * 创建字幕渲染feature
     */
    fun createSubtitleFeature(getSubtitle: (suspend () -> TimedTextObject?)?): StatefulCallback

    /**
     * The subtitle overloads are declared separately rather than with default values, so every
     * implementation must provide all three; this one adds a line count.
     */
    fun createSubtitleFeature(
        getSubtitle: (suspend () -> TimedTextObject?)?,
        lineNum: Int
    ): StatefulCallback

    /**
     * Same as the two-argument variant, plus a Typeface argument.
     */
    fun createSubtitleFeature(
        getSubtitle: (suspend () -> TimedTextObject?)?,
        lineNum: Int,
        typeface: Typeface
    ): StatefulCallback

    /**
     * Returns a HideControlFeature, while the TV variant below returns a ProjectionFeature, so
     * callers cannot use the two projection results interchangeably.
     */
    fun createMirrorProjectionFeature(showProjectionBtn: Boolean, logData: ProjectionLogData?): HideControlFeature

    fun createTvProjectionFeature(showProjectionBtn: Boolean): ProjectionFeature

    fun createSpeedFeature(
        defaultSpeed: Int,
        speedUIConfig: ISpeedFeature.SpeedUIConfig,
        onSpeedChanged: ((Int) -> Unit)?
    ): ISpeedFeature

    /**
     * 播放控制功能的集合
     * @param supportLockMode 是否支持锁屏
     * @param initControllerAppear 初始状态时控制器是否显示
     * @param canShowBackButton 是否显示返回按钮
     * @param renderThumbnailViewCallback 渲染缩略图的方法
     */
    fun createControlFeature(
        displayMode: DisplayMode,
        supportLockMode: Boolean,
        initWithLockControl: Boolean,
        initControllerAppear: Boolean,
        canShowBackButton: Boolean,
        videoNodeDelegate: VideoNodeDelegate?,
        renderThumbnailViewCallback: ComposableFunction4<in Long, in ImageView, in TextView, in AutoResizeCheckedTextView, Unit>?
    ): VideoControlView

    /**
     * 水印feature
     */
    fun createWaterMarkFeature(withUid: Boolean): WaterMarkFeature

    /**
     * 护眼feature
     */
    fun createEyeDetectFeature(): EyeProtectHost

    /**
     * Needs a Context, unlike the feature factories, because it returns a view contract rather
     * than a feature.
     */
    fun createFeaturesVideoView(context: Context): FeaturesVideoViewContract
}

/**
 * The extension is on the ZebraVideoPlayerServiceApi object rather than the interface, so it
 * always goes through that facade. It fixes displayMode to DEFAULT, keeps the controller hidden at
 * start, allows the back button, and passes no node delegate or thumbnail renderer.
 */
object ControlFeatureFactory {
    /**
     * 播放控制功能的集合
     * @param supportLockMode 是否支持锁屏
     */
    fun ZebraVideoPlayerServiceApi.createDefaultControlFeature(
        supportLockMode: Boolean = true,
        initWithLockControl: Boolean = false
    ) = createControlFeature(
        DisplayMode.DEFAULT, supportLockMode, initWithLockControl,
        initControllerAppear = false,
        canShowBackButton = true,
        videoNodeDelegate = null,
        renderThumbnailViewCallback = null
    )
}
