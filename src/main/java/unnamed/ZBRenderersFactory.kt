package unnamed

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory

/**
 * The renderers of the app's Exo players. Codecs that lose their output surface on a change are
 * worked around by ExoPlayer when asked to.
 */
class ZBRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
    init {
        setEnableDecoderFallback(true)
    }
}
