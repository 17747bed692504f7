/*
 * Pairs an AI-teacher room with a reset flag and converts both to and from RoomSnapshotProto,
 * delegating the room to RoomInfo's fromProto and toProto.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

/**
 * The whole AI-teacher room state at one moment; reset means it replaces what came before.
 */
class RoomSnapshot : IUserData {
    var roomInfo: RoomInfo? = null
    var isReset = false

    override fun getType(): Int = AiOralUserDataType.RoomSnapshotProto

    fun fromProto(proto: UserDatasProto.RoomSnapshotProto): RoomSnapshot {
        // An absent room leaves roomInfo as it was, while isReset is always overwritten.
        if (proto.hasRoomInfo()) roomInfo = RoomInfo().fromProto(proto.roomInfo)
        isReset = proto.reset
        return this
    }

    fun toProto(): UserDatasProto.RoomSnapshotProto {
        val builder = UserDatasProto.RoomSnapshotProto.newBuilder().setReset(isReset)
        // A null room is left out of the message.
        roomInfo?.let { builder.setRoomInfo(it.toProto()) }
        return builder.build()
    }

    /**
     * Any failure while reading gives null.
     */
    override fun parse(input: InputStream?): RoomSnapshot? =
        runCatching { fromProto(UserDatasProto.RoomSnapshotProto.parseFrom(input)) }.getOrNull()

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }
}
