package unnamed

import android.view.View

/** Lifts a view by [elevationDp] dp and casts its shadow in [shadowColor]. */
fun View.setElevation(elevationDp: Int, shadowColor: Int) {
    elevation = elevationDp * resources.displayMetrics.density
    outlineAmbientShadowColor = shadowColor
    outlineSpotShadowColor = shadowColor
}
