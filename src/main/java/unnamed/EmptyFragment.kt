/*
 * Fragment whose view is the root of the FragmentEmptyBinding layout, inflated without attaching
 * it to the container.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.devtools.databinding.FragmentEmptyBinding

class EmptyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val binding: FragmentEmptyBinding =
            FragmentEmptyBinding.inflate(this.getLayoutInflater(), container, false)
        return binding.getRoot()
    }
}
