/*
 * Collects a replay-info flow through a ReplayErrorCollector, so that failures get logged and
 * every result reaches the collector. It suspends until the flow completes.
 */
package com.zebra.android.ai.oral.repo

import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfoNetworkVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NetResult

internal suspend fun forwardReplayErrors(
    repository: RoomInitializeRepository,
    flow: Flow<NetResult<NewEpisodeReplayInfoNetworkVO>>,
    collector: FlowCollector<NetResult<NewEpisodeReplayInfoNetworkVO>>
) {
    flow.collect(ReplayErrorCollector(collector, repository))
}
