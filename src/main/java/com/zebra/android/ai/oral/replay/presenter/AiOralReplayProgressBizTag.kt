/*
 * Supplies the log tag string that identifies the replay progress presenter's log entries.
 */
package com.zebra.android.ai.oral.replay.presenter

import unnamed.BizTag

class AiOralReplayProgressBizTag : BizTag {
    override val tag: String
        get() = "AiOralReplayProgressPresenter"
}
