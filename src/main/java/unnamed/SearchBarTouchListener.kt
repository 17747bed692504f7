/*
 * One target serves two callbacks. As a Sentry callback it holds a string result; as a
 * touch-exploration listener it is a SearchBar.
 */
package unnamed

import androidx.core.view.accessibility.AccessibilityManagerCompat
import com.google.android.material.search.SearchBar
import kotlin.jvm.internal.Ref

class SearchBarTouchListener(@JvmField val target: Any?) :
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, SentryCallback {

    // 只保留最后一个 '.' 之后的部分，没有值时置空
    @Suppress("UNCHECKED_CAST")
    override fun accept(source: io.sentry.f) {
        // Unchecked cast: a target that is not an ObjectRef fails here with ClassCastException.
        val resultRef = target as Ref.ObjectRef<String?>
        val value = source.t()
        resultRef.element = if (value != null) kotlin.text.d.Y('.', value, value) else null
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        // 切换状态
        SearchBar.a(target as SearchBar?, enabled)
    }
}
