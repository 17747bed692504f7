package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Resource ids that the code holds as literals name the resource they stand for in the linked app
 * (the tablet birthday picker's background, the default loading layout's spinner, the star views' first star).
 */
@RunWith(RobolectricTestRunner::class)
class LiteralResourceIdsTest {

    @Test
    fun literalIdsNameTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("country_code_hd_bg", res.getResourceEntryName(DrawableResources.country_code_hd_bg))
        assertEquals("loading_spinner", res.getResourceEntryName(ViewIds.loading_spinner))
        assertEquals("level_1", res.getResourceEntryName(ViewIds.level_1))
    }
}
