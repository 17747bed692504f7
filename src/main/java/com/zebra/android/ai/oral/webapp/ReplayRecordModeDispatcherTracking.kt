/*
 * Logs each reset of web command dispatch tracking, with its reason and generation number, through
 * the fragment's common logger.
 */
package com.zebra.android.ai.oral.webapp

internal class ReplayRecordModeDispatcherTracking(
    private val fragment: AiOralWebAppFragment,
) : Function2<String, Long, Unit> {
    override fun invoke(reason: String, generation: Long) {
        fragment.commonLogger.info("resetWebCommandDispatchTracking: reason=$reason, generation=$generation")
    }
}
