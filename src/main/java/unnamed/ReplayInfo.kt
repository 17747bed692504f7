package unnamed

/**
 * What the replay's tracking records of one watch: the stretches played (from [startTime] to each
 * end), the positions where drags began, and the taps on the controls.
 */
class ReplayInfo(val roomId: Int, val oralMissionId: Long) {

    /** Whether the replayed class was formal (not a trial), as the page's tracking reports it. */
    var formal: Boolean = false

    /** Where the stretch now playing began, in milliseconds of the replay. */
    var startTime: Long = 0

    /** Whether a drag is under way; only its first position is kept. */
    var dragging = false
    val dragProgresses = mutableListOf<Long>()

    /** The stretches played, start to end, in milliseconds. */
    val playedRanges = mutableListOf<Pair<Long, Long>>()

    fun recordPlayStart(progress: Long) {
        startTime = progress
        dragging = false
    }

    fun recordPlayEnd(progress: Long) {
        if (progress > startTime) {
            playedRanges.add(startTime to progress)
        }
    }

    fun logClick(element: String) {
        trackUrlWithDefaultTime(
            "/click/OralLessonReplayPage/$element", "oral_mission_id" to oralMissionId, "room_id" to roomId
        )
    }
}
