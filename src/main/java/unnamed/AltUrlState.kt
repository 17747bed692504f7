package unnamed

import com.vallenix.android.zebraenglish.download.AltCDNType

/** The CDN that one CDN host is served from now, and since when. */
class AltUrlState {
    var timestamp: Long = 0L
    var cdnIndex: Int = AltCDNType.MAIN_CDN.value

    /** Moves on to the next CDN, after the last back to the main one. */
    fun update() {
        cdnIndex = (cdnIndex + 1) % AltCDNType.values().size
    }
}
