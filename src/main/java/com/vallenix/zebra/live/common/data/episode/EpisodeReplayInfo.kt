package com.vallenix.zebra.live.common.data.episode

import java.io.Serializable

/**
 * The replay of one episode as the server describes it; the AI-oral replay info carries it as
 * its `liveReplayInfoVO`.
 */
class EpisodeReplayInfo : Serializable
