package com.vallenix.android.zebraenglish.errorreport

/**
 * How bad an error in answering is, P0 the worst.
 */
enum class AnswerProcessErrorLevel {
    P0,
    P1,
    P2,
    P3,
}
