/*
 * Holds one appearance's image, animation and audio cue URLs, and derives an animation path from
 * the first animation entry.
 */
package dormera

import com.zensazo.android.common.data.BaseData

data class IPAppearanceResource(val appearanceType: String, val imageUrl: String, val animationUrls: List<String>,
                                val confirmAudioUrl: String, val repeatAudioUrl: String, val thinkTwiceAudioUrl: String,
                                val star2AudioUrl: String, val star3AudioUrl: String): BaseData() {
    // First animation URL cut at its first '.', or "" when there is none
    fun getAnimationPath(): String {
        var path = animationUrls.firstOrNull()?:""
        // The cut is made at the first '.', so "wave.json" gives "wave", and a name with no '.' is
        // kept whole.
        val i = path.indexOf('.')
        if (i != -1){
            path = path.substring(0, i)
        }
        return path
    }
}
