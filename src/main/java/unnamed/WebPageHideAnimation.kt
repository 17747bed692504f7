package unnamed

/**
 * Slides the page's container out over 400 ms while it fades: down by its height for a page that
 * came in vertically, else right by its width. onEnd runs when the slide ends; with no container
 * nothing animates and onEnd is never called.
 */
fun WebPageController.animateHideView(onEnd: () -> Unit) {
    val container = container ?: return
    val animator = container.animate().alpha(0f).setDuration(400L)
    if (animVertical) {
        animator.translationY(container.height.toFloat()).setListener(AnimEndListener(onEnd)).start()
    } else {
        animator.translationX(container.width.toFloat()).setListener(AnimatorCallbackAdapter(onEnd, 1)).start()
    }
}
