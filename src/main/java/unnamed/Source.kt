package unnamed

import androidx.annotation.DrawableRes

/**
 * What a theme gives the loading view: the image shown when there is nothing to load.
 */
interface Source {
    @get:DrawableRes
    val emptyImage: Int
}
