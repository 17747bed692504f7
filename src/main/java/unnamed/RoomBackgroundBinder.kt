package unnamed

import android.graphics.Color
import android.widget.ImageView

/**
 * Puts the room's background on a view that covers the room (its finished screen). The room's
 * config names no background image, so it is the rooms' plain background colour.
 */
object RoomBackgroundBinder {
    private val ROOM_BACKGROUND = Color.parseColor("#FFF4F1E8")

    fun bindBackground(imageView: ImageView, roomSource: AiOralRoomSource) {
        imageView.setBackgroundColor(ROOM_BACKGROUND)
    }
}
