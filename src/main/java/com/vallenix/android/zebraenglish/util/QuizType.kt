/*
 * Lists the quiz and course kinds; declaration order fixes each constant's ordinal.
 */
package com.vallenix.android.zebraenglish.util

enum class QuizType {
    ChineseFeaturedCourse,
    ChnReadingPicBookQuiz,
    ChinesePlayVideoQuiz,
    ChineseQuiz,
    EngLandScapeQuiz,
    EnglishFeaturedCourse,
    Practice,
    BasePager,
    Reading,
    ScienceFeaturedCourse,
}
