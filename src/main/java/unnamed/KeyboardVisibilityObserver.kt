/*
 * Tracks whether the soft keyboard is shown over rootView and reports only changes to
 * onVisibilityChanged. As a lifecycle observer, onCreate installs an insets listener that reads
 * IME visibility and adds a global layout listener built around this instance. onDestroy sets
 * destroyed and removes both listeners. notifyKeyboardState is the single place where the state
 * changes and the callback fires.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 键盘可见性观察者
 *
 * 使用现代 WindowInsets API 监听键盘状态变化，具有以下特性：
 * - 双重监听机制：WindowInsets + GlobalLayout（生命周期感知）
 * - 避免页面泄露：绑定组件生命周期，自动清理监听器
 * - 防重复触发：去重机制避免相同状态重复通知
 */
internal class KeyboardVisibilityObserver(
    @JvmField val rootView: View,
    @JvmField val logger: ((String) -> Unit)? = null,
    private val onVisibilityChanged: (isVisible: Boolean) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Starts false, so a first report of hidden is dropped and only a shown keyboard triggers the
     * first callback.
     */
    @JvmField var keyboardVisible = false

    @JvmField var lastKeyboardHeight = 0

    @JvmField var insetsAnimating = false

    var layoutCheckPending = false

    @JvmField var destroyed = false

    // GlobalLayout 监听器
    private val globalLayoutListener = KeyboardVisibilityListener(this)

    /**
     * source only appears in the log line, and a repeated state returns before logging or calling
     * back.
     */
    fun notifyKeyboardState(source: String, isVisible: Boolean) {
        if (keyboardVisible == isVisible) return
        keyboardVisible = isVisible
        logger?.invoke("KeyboardObserver: Keyboard ${if (isVisible) "shown" else "hidden"} ($source)")
        onVisibilityChanged(isVisible)


    }


    /**
     * 生命周期开始时注册监听器
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This replaces any insets listener already set on rootView.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            if (!destroyed) notifyKeyboardState("WindowInsets", insets.isVisible(WindowInsetsCompat.Type.ime()))
            // Returned unconsumed so child views still receive the insets.
            insets
        }
        // Because it is added here, it must be removed in onDestroy, or the view tree keeps this
        // observer and its callback alive.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * 生命周期清理
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Set first so an insets callback arriving during teardown is ignored.
        destroyed = true

        try {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        } catch (e: Exception) {
            logger?.invoke("KeyboardObserver: Error removing WindowInsets listener: ${e.message}")
        }

        try {
            // Removing from a dead ViewTreeObserver throws IllegalStateException, hence the
            // checks. If the view is already detached, the layout listener is not removed here.
            if (rootView.isAttachedToWindow) {
                val observer = rootView.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener)
                }

            }
        } catch (e: Exception) {
            logger?.invoke("KeyboardObserver: Error removing GlobalLayout listener: ${e.message}")
        }
    }
}
