package unnamed

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

/**
 * The practice page's card events: a card shown or tapped (its unit, whether it is locked, its kind
 * and the practice times left), and an entrance's tag tapped.
 */
fun logPracticeCardExpose(unit: Int?, tag: String?, status: Int, exerciseType: String) =
    trackUrlWithDefaultTime("/expose/PracticeCard/enter", *practiceCardFields(unit, tag, status, exerciseType))

fun logPracticeCardClick(unit: Int?, tag: String?, status: Int, exerciseType: String) =
    trackUrlWithDefaultTime("/click/PracticeCard/button", *practiceCardFields(unit, tag, status, exerciseType))

fun logPracticeEntranceClick(entrance: PracticeEntrance) =
    trackUrlWithDefaultTime("/click/PracticePage/button", "exercise_type" to entrance.exerciseType, "from_type" to "practice_page")

private fun practiceCardFields(unit: Int?, tag: String?, status: Int, exerciseType: String) = arrayOf(
    "unit_id" to unit,
    "card_status" to if (tag == "LOCKED") "locked" else "unlocked",
    "theme_type" to exerciseType,
    "from_type" to "practice_page",
    "uses_left_num" to status,
)
