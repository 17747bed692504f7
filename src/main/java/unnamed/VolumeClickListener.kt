package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.vallenix.android.zebraenglish.splash.strategy.VideoStrategy
import com.zebra.lib.log.tags.BizTag

/**
 * The volume button of a video splash: turns the sound of this and later splashes on or off. type
 * tells which control was clicked, for the log.
 */
class VolumeClickListener(private val splash: Splash, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        VideoStrategy.setMute(!VideoStrategy.mute.value)
        LogFactory.createBizTree(BizTag.Splash).log("splash ${splash.id} control $type: mute ${VideoStrategy.mute.value}")
    }
}
