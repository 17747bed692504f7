/*
 * Holds two state flows for a screen: a loading flag and a list of generated item labels that is
 * filled at construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random

class RandomItemsViewModel : ViewModel(), ViewModelEmitter {
    /**
     * Starts as false, and nothing in this class changes it.
     */
    val loadingState = MutableStateFlow(false)
    /**
     * The initial value is built once, when the view model is created.
     */
    val itemsState = MutableStateFlow(createRandomItems())

    companion object {
        // Returns a new list of 50 labels such as "item 4821", each number drawn from 0 to 9998;
        // the same number can appear more than once.
        @JvmStatic
        fun createRandomItems(): ArrayList<String> {
            val randomItems = ArrayList<String>()
            for (i in 0 until 50) {
                randomItems.add("item " + Random.nextInt(0, 9999))
            }
            return randomItems
        }
    }
}
