package unnamed

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab

/** Home tab lookups by ordinal. */
object Clocks {

    /** The tab with this ordinal; an ordinal that names no tab gives the lesson tab. */
    @JvmStatic
    fun tabOf(ordinal: Int): HomePageTab = HomePageTab.values().getOrElse(ordinal) { HomePageTab.LESSON }

    @JvmStatic
    fun fromOrdinal(ordinal: Int): HomePageTab = tabOf(ordinal)
}

/** The home tab with this ordinal, or null for one that names no tab. */
fun Int.toHomePageTab(): HomePageTab? = HomePageTab.values().getOrNull(this)
