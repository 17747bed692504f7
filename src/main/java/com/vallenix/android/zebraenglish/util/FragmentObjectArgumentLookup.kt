/*
 * Reads a named string argument from the fragment and parses it as JSON into an IJsonable. Missing
 * arguments or a missing string give null, as does a parse failure.
 */
package com.vallenix.android.zebraenglish.util

import androidx.fragment.app.Fragment
import com.zensazo.android.common.json.IJsonable
import unnamed.JsonUtils

private class FragmentObjectArgumentLookup(
    private val fragment: Fragment,
    private val name: String
) : Function0<IJsonable?> {
    override fun invoke(): IJsonable? {
        return fragment.arguments?.getString(name)?.let {
            // An empty string makes invoke return null without trying to parse.
            if (it.isEmpty()) {
                return null
            }
            // Unparsable arguments are treated as absent
            try {
                JsonUtils.fromJson(it, IJsonable::class.java)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
