/*
 * Copies a published stream's id, owner and type between a plain object and its protobuf message
 * in both directions. fromProto overwrites all three fields and returns the same object, so
 * StudentInfo can build one with new StreamInfo().fromProto and write it back through toProto.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.UserDatasProto;

/**
 * The media stream that a member publishes.
 */
public class StreamInfo {
    public String streamId;
    public int userId;
    public int streamType;

    public StreamInfo fromProto(UserDatasProto.StreamInfoProto proto) {
        streamId = proto.getStreamId();
        userId = proto.getUserId();
        streamType = proto.getStreamType();
        return this;
    }

    public UserDatasProto.StreamInfoProto toProto() {
        UserDatasProto.StreamInfoProto.Builder builder = UserDatasProto.StreamInfoProto.newBuilder()
                .setUserId(userId).setStreamType(streamType);
        // A null id is left out of the message rather than passed to the builder.
        if (streamId != null) {
            builder.setStreamId(streamId);
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "StreamInfo{streamId='" + streamId + "', userId=" + userId + ", streamType=" + streamType + '}';
    }
}
