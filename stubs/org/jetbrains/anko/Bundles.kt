// Stand-in for anko-commons (org.jetbrains.anko), which no registry serves: the one helper the app
// calls, handed on to AndroidX's bundleOf, which does the same work.
package org.jetbrains.anko

import android.os.Bundle

/** A Bundle holding each pair's value under its key. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*params)
