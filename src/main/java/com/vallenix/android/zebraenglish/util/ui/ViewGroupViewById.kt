/*
 * Looks up a view by id inside the given ViewGroup, and searches again on every invoke.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.view.View
import android.view.ViewGroup

internal class ViewGroupViewById (
    private val viewGroup: ViewGroup,
    private val id: Int
): () -> View {
    override fun invoke(): View {
        return viewGroup.findViewById(id)
    }
}
