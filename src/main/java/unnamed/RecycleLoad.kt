package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Stops the image [room]'s layout loaded into this view and clears it (the room's background where
 * the layout shows none).
 */
fun ImageView.recycleLoad(room: AiOralRoomSource) {
    Glide.with(this).clear(this)
    setImageDrawable(null)
}
