/*
 * The room's mic-application state as user data type 50210, converted to and from
 * RoomApplyMicStateProto. parse returns null instead of throwing when the proto bytes are invalid,
 * and UserDataWrapper passes that null on. serialize writes the built proto and returns its size,
 * which the framing adds to its 4 type bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 50210: whether students may apply for the mic, and for which kind (audio or video).
 */
public class RoomApplyMicState implements IUserData {
    public static final int MIC_TYPE_AUDIO = 1;
    public static final int MIC_TYPE_VIDEO = 2;

    public boolean open;
    public int micType;

    /**
     * A micType other than 1 or 2 makes both isAudioMic and isVideoMic false.
     */
    public boolean isAudioMic() {
        return micType == MIC_TYPE_AUDIO;
    }

    public boolean isVideoMic() {
        return micType == MIC_TYPE_VIDEO;
    }

    @Override
    public int getType() {
        return 50210;
    }

    /**
     * Overwrites both fields and returns this, so a fresh instance can be filled and used in one
     * expression.
     */
    public RoomApplyMicState fromProto(UserDatasProto.RoomApplyMicStateProto proto) {
        open = proto.getOpen();
        micType = proto.getMicType();
        return this;
    }

    public UserDatasProto.RoomApplyMicStateProto toProto() {
        return UserDatasProto.RoomApplyMicStateProto.newBuilder().setOpen(open).setMicType(micType).build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.RoomApplyMicStateProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.RoomApplyMicStateProto proto = toProto();
        proto.writeTo(stream);
        // getSerializedSize matches the bytes writeTo just wrote, giving UserDataWrapper.serialize
        // its total.
        return proto.getSerializedSize();
    }
}
