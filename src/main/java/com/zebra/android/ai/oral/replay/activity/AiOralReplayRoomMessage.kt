/*
 * Finishes the activity when a room message's what is 4; other values are ignored.
 */
package com.zebra.android.ai.oral.replay.activity

import android.os.Message

internal fun AiOralReplayActivity.onRoomMessage(it: Message) {
        if (it.what == 4) {
            logTree.info("finish activity")
            finish()
        }
    }
