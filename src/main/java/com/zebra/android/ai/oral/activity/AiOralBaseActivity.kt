/*
 * Base activity for AI oral rooms, which runs full screen with the status bar hidden. Subclasses
 * supply the presenters, the log tree and `isLive`. The system bars are hidden on resume, again
 * two seconds later, and on every focus change. `onCreate` registers with EventBus only when the
 * subclass has subscriber methods. `onDestroy` unregisters, resets the shared log params, releases
 * the room interface if it was set, and clears ViewModels unless the activity is being recreated.
 */
package com.zebra.android.ai.oral.activity

import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.core.Rive
import com.vallenix.android.zebraenglish.activity.base.DisplayMode
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.SystemUiHelper
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.zebra.live.room.annotation.RoomInterface
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.zebra.android.ai.oral.AiOralRoomInterface
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AiOralHost
import unnamed.AiOralRoomLogParams
import unnamed.AiOralWebAppCallback
import unnamed.AppContextHolder
import unnamed.OralLiveRoomView
import unnamed.TreeLogger
import unnamed.IVideoTransitionPresenter
import unnamed.WindowParamsUtil

@Keep
abstract class AiOralBaseActivity : ZBBaseActivity(), AiOralHost {

    override val edgeToEdgeConfig: EdgeToEdgeConfig
        get() = EdgeToEdgeConfig.of(DisplayMode.FULL_SCREEN_HIDE_STATUS_BAR)

    /**
     * `roomConfig` and `onDestroy` check `isInitialized` before touching this, because reading it
     * before it is set throws.
     */
    @RoomInterface
    @RoomModule
    lateinit var roomInterface: AiOralRoomInterface

    /** The room's config: null until roomInterface is set, as [AiOralHost] says. */
    override val roomConfig: AiOralRoom?
        get() = if (this::roomInterface.isInitialized) roomInterface.room else null

    abstract override val useCaseHolder: UseCaseHolderPresenter

    abstract override val uiLayoutPresenter: OralLiveRoomView

    abstract override val webAppPresenter: AiOralWebAppCallback

    abstract override val videoTransitionPresenter: IVideoTransitionPresenter

    abstract val logTree: TreeLogger.LogTree

    abstract override val isLive: Boolean

    /**
     * Fixed to false here; subclasses can override it.
     */
    override val isReplayRecording: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are edited as a copy and then assigned back, which is what makes the
            // window apply the cutout setting.
            val window = window
            val lp = window.attributes
            WindowParamsUtil.fitCutout(lp)
            window.attributes = lp
        }

        val eventBus = EventBus.getDefault()
        // Paired with unregister in onDestroy. EventBus throws for a class without subscribers, so
        // only a room that subscribes is registered.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) eventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.getDefault()
        eventBus.unregister(this)
        // AiOralRoomLogParams is process-wide, so this room's values are reset to keep them from
        // leaking into the next room.
        AiOralRoomLogParams.apply {
            chatLoop = 0
            roomId = -1
            replayMode = false
            formal = null
            roomBizType = null
            missionId = null
        }
        if (this::roomInterface.isInitialized) {
            roomInterface.release()
        }
        // Skipped during configuration changes such as rotation, so ViewModels survive into the
        // recreated activity.
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    override fun onResume() {
        super.onResume()
        // 自动隐藏系统状态栏和底部导航栏
        SystemUiHelper.hideSystemBars(this)
        // Hides the bars a second time after 2000 ms in case they reappeared. The job runs in
        // `lifecycleScope`, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            SystemUiHelper.hideSystemBars(this@AiOralBaseActivity)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on both gaining and losing focus.
        SystemUiHelper.hideSystemBars(this)
    }

    /**
     * Emulators and special products return without setting the flag, so every call on them is a
     * no-op. Elsewhere `Rive.init` runs at most once, using the application context.
     */
    fun initRive() {
        if (DeviceUtils.isEmulator() || DeviceUtils.isSpecialProduct() || riveInited) return
        riveInited = true
        val appContext = AppContextHolder.getAppContext()
        Rive.init(appContext)
        logTree.i("init rive")
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance of every subclass for
         * the life of the process.
         */
        private var riveInited = false
    }
}
