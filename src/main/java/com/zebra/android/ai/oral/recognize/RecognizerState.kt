/*
 * Four recognition stages, declared in order from INIT to END.
 */
package com.zebra.android.ai.oral.recognize

/**
 * 识别状态
 */
enum class RecognizerState {
    INIT,
    RECOGNIZING,
    END_WAITING_RESULT,
    END
}
