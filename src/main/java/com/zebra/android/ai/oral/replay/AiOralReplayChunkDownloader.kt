package com.zebra.android.ai.oral.replay

/** The downloader of a replay's chunks that a room repository may hold (RoomInitializeRepository.downloader). */
class AiOralReplayChunkDownloader
