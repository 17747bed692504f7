/*
 * Wraps either a player or a (String, Bundle) function behind one object that serves as both a
 * fragment result listener and a player completion listener. Each public constructor fixes which
 * callback is usable: the other callback casts the delegate to the wrong type and throws
 * ClassCastException.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.core.state.State

class CallbackAdapter2 private constructor(val delegate: Any) : FragmentResultListener, YLPlayerInterface.OnCompletedListener {

    constructor(player: ZBYLPlayer) : this(player as Any) {
    }

    constructor(function: Function2<String, Bundle, Unit>) : this(function as Any) {
    }

    override fun OnCompleted(player: YLPlayerInterface?) {
        val zbYlPlayer = delegate as ZBYLPlayer
        val message = "OnCompleted, autoStart=${zbYlPlayer.autoStart}"
        val tags = arrayOfNulls<Any>(1)
        tags[0] = arrayOfNulls<Any>(0)

        val commonBizTag = CommonBizTag.ZBYLPlayer
        val tree = TreeLogger.tree
        tree.setTag(commonBizTag.tag)
        tree.log(message, *tags)

        // Completion becomes a STOPPED state change, with the player's autoStart passed along.
        zbYlPlayer.stateManager.dispatchStateChange(zbYlPlayer.autoStart, State.STOPPED)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val function = delegate as Function2<String, Bundle, Unit>
        function.invoke(requestKey, result)
    }
}
