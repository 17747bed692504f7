/*
 * Pairs each numeric practice setting with a short label and a longer dialog text.
 */
package com.zebra.pedia.pediaCourseQuestion

enum class PediaCourseQuestionConfig(val value: Int, val text: String, val dialogText:String) {
    NORMAL_PRACTICE(0, "正常练习", "正常互动练习"),
    SKIP_EXERCISE(1, "复习时跳过", "复习时跳过互动练习"),
}
