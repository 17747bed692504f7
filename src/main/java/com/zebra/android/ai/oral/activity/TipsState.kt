package com.zebra.android.ai.oral.activity

/** What the agent room's keyboard tip state is about. */
enum class TipsState {
    /** The class page is open, the room's permissions granted and the agent connected. */
    WEB_APP_OPEN
}
