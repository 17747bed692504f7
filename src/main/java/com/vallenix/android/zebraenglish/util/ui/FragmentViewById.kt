package com.vallenix.android.zebraenglish.util.ui

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

internal class FragmentViewById (
    private val fragment: VideoPlayFragment,
    private val id: Int
): () -> View {
    override fun invoke(): View {
        // Looks up the view in the fragment's view; throws if the fragment has no view yet.
        return fragment.requireView().findViewById(id)
    }
}
