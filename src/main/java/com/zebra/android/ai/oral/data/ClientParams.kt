package com.zebra.android.ai.oral.data

/**
 * The client's parameters of a room, as the room source (AiOralRoomSource) and the event source
 * hand them on. No caller reads a field of them yet.
 */
class ClientParams
