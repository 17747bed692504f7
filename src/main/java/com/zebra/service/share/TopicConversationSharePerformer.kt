package com.zebra.service.share

/** The share helper the share service creates, and its shared handler (Companion). */
interface TopicConversationSharePerformer {
    interface Companion
}
