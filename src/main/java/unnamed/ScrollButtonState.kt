package unnamed

/** The "back to my progress" button of a unit list: whether it shows, and which way its arrow points. */
data class ScrollButtonState(
    val visible: Boolean = false,
    val rotation: Float = 0f,
)

/** The same button state under the name the topic-conversation list uses. */
typealias ScrollButtonState2 = ScrollButtonState
