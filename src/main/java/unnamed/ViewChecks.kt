package unnamed

import android.view.View
import com.vallenix.android.zenglish.mediaplayer.view.ViewType

/**
 * Checks that a view set on a video view is a player view of the given type.
 */
fun View?.checkUiType(type: ViewType) {
    require(this is PlayerView && this.viewType == type) { "view must be a PlayerView of type $type" }
}
