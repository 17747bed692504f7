package unnamed

/**
 * The AI-oral room that the app is in, as its logs name it: its id (-1 while none), whether it is
 * formal, its chat loop, live or replay, its mission and its biz type. Process-wide: a room sets
 * them as it loads and the room's base resets them when it closes. (WeChatShareBridge's
 * buildRoomParams reads them.)
 */
object AiOralRoomLogParams {
    @JvmField
    var chatLoop: Int = 0

    @JvmField
    var roomId: Int = -1

    @JvmField
    var formal: Boolean? = null

    @JvmField
    var replayMode: Boolean = false

    @JvmField
    var roomBizType: Int? = null

    @JvmField
    var missionId: Long? = null
}
