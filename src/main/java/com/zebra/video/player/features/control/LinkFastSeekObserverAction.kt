/*
 * Receives each fast-seek show value; the value is touched only while statistics is non-null.
 */
package com.zebra.video.player.features.control

class LinkFastSeekObserverAction(private val controlView: DefaultControlView)
    : Function1<Boolean?, Unit>  {
    override fun invoke(show: Boolean?) {
        if (controlView.statistics != null) {
            show!!
        }
    }
}
