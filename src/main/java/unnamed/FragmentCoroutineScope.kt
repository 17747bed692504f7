package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A fragment whose coroutines live as long as it does.
 */
interface FragmentCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = (this as Fragment).lifecycleScope.coroutineContext
}
