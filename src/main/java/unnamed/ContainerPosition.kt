package unnamed

/** Where the web app stood in a recorded video: its edges as fractions of the screen's size. */
data class ContainerPosition(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double,
)
