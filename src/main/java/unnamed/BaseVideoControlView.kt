/*
 * Base for video control views. It keeps the registered listeners and gives empty bodies for the
 * optional switches, so subclasses override only what they support.
 */
package unnamed

import com.zebra.video.player.features.control.DisplayMode

abstract class BaseVideoControlView : VideoControlView{

    /**
     * Holds each listener once, because registration checks first; release empties it.
     */
    val listeners: ArrayList<ControlViewListener> = ArrayList()

    /**
     * Always DEFAULT here; subclasses that change display modes override it.
     */
    override val currentDisplayMode: DisplayMode
        get() = DisplayMode.DEFAULT

    override fun canShowControlView(canOrNot: Boolean) {}

    override fun registerControlViewListener(controlViewListener: ControlViewListener) {
        // The contains check makes a repeated registration a no-op, so a listener is never
        // notified twice.
        if (!listeners.contains(controlViewListener)) {
            listeners.add(controlViewListener)
        }
    }

    open fun unRegisterControlViewListener(controlViewListener: ControlViewListener) {
        listeners.remove(controlViewListener)
    }

    override fun release() {
        listeners.clear()
    }

    open fun setTitle(title: String?) {
    }

    /**
     * 控制底部是否能显示时间区域
     */
    open fun enableBottomVisible(enable: Boolean) {
    }

    /**
     * 控制是否能拖动滑条控制播放快进或回退
     */
    open fun enableGestureDragProgress(enable: Boolean) {
    }

    /**
     * 是否可以双击暂停播放
     */
    open fun allowDoubleClick(enable: Boolean) {
    }

    open fun reRenderProgressView() {
    }
}
