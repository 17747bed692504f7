package unnamed

import androidx.lifecycle.LifecycleOwner

/** Where a dialog's fragment result goes: callback(requestKey, bundle), while lifecycleOwner lives. */
class FragmentResultHandler(
    val lifecycleOwner: LifecycleOwner,
    val requestKey: String,
    val callback: (String, android.os.Bundle) -> Unit,
)
