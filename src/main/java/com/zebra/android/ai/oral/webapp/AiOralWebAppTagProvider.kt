/*
 * Supplies the fixed log tag "AiOralWebAppFragment" through the LogTag interface.
 */
package com.zebra.android.ai.oral.webapp

import unnamed.LogTag

/**
 * Logging related
 */
internal class AiOralWebAppTagProvider : LogTag {
    override val tag: String
        get() = "AiOralWebAppFragment"
}
