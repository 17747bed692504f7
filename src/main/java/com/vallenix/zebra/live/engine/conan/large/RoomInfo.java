package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState;
import com.vallenix.zebra.live.engine.conan.RoomOnMicState;

/**
 * User data 40003: the state of a large (lecture) room: what an oral room holds, plus the mic on
 * stage, whether students may apply for it, how many are in the room and whether chat is banned.
 */
public class RoomInfo extends com.vallenix.zebra.live.engine.conan.basic.RoomInfo {
    public RoomOnMicState roomOnMicState;
    public RoomApplyMicState roomApplyMicState;
    public int userCount;
    public boolean allBan;

    @Override
    public int getType() {
        return 40003;
    }

    @Override
    public RoomInfo fromProto(UserDatasProto.RoomInfoProto proto) {
        super.fromProto(proto);
        roomOnMicState = proto.hasRoomOnMicState() ? new RoomOnMicState().fromProto(proto.getRoomOnMicState()) : null;
        roomApplyMicState = proto.hasRoomApplyMicState() ? new RoomApplyMicState().fromProto(proto.getRoomApplyMicState()) : null;
        userCount = proto.getUserCount();
        allBan = proto.getAllBan();
        return this;
    }

    @Override
    public UserDatasProto.RoomInfoProto.Builder toBuilder() {
        UserDatasProto.RoomInfoProto.Builder builder = super.toBuilder().setUserCount(userCount).setAllBan(allBan);
        if (roomOnMicState != null) {
            builder.setRoomOnMicState(roomOnMicState.toProto());
        }
        if (roomApplyMicState != null) {
            builder.setRoomApplyMicState(roomApplyMicState.toProto());
        }
        return builder;
    }
}
