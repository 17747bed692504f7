package unnamed

/**
 * A control-view listener that only wants to know when the controls show or hide.
 */
interface IVideoControlViewLifecycleListener : ControlViewListener {
    fun onVisibilityChange(visible: Boolean)

    override fun onControlViewShow() = onVisibilityChange(true)

    override fun onControlViewHide() = onVisibilityChange(false)

    override fun onControlViewClick() {}

    override fun onControlViewDoubleClick() {}

    override fun onPlayButtonClick(isPlaying: Boolean) {}

    override fun onLockButtonClick() {}

    override fun onDragProgressStart(progress: Long) {}

    override fun onDraggingProgress(progress: Long) {}

    override fun onDragProgressEnd(progress: Long) {}
}
