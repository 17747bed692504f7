package unnamed

import android.net.Uri

/**
 * The source of a media engine player: the paths it plays, the first one first.
 */
class ZBMediaSource : PlayerSource {
    var items: List<String> = emptyList()

    override fun setImageUri(uri: Uri) {
        items = listOf(uri.toString())
    }

    override fun setTitle(str: String) {
        items = listOf(str)
    }

    override fun getDescription(): String? = items.firstOrNull()

    override fun getImageUrl(): String? = items.firstOrNull()
}
