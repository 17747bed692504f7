/*
 * Reports whether the teacher's file video plays, as user data type 10002, with the resource id, a
 * progress value and a base time. It also serves IPlayingState, where getState maps the flag to a
 * state number. fromProto and toProto convert to and from PlayingStateProto, keeping a missing
 * resourceId as null both ways; parse gives null for an invalid proto and serialize returns the
 * written byte count.
 */
package com.vallenix.zebra.live.engine.conan.common;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.data.IPlayingState;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * User data 10002: the teacher's file video, whether it plays, which resource and where.
 */
public class PlayingState implements IUserData, IPlayingState {
    public static final int STATE_PLAYING = 100;

    public boolean playing;
    public String resourceId;
    public long progress;
    public long baseTime;

    @Override
    public int getType() {
        return 10002;
    }

    @Override
    public int getState() {
        // Only two values come out: playing true gives STATE_PLAYING (100), false gives 0.
        return playing ? STATE_PLAYING : 0;
    }

    public PlayingState fromProto(UserDatasProto.PlayingStateProto proto) {
        playing = proto.getPlaying();
        resourceId = proto.hasResourceId() ? proto.getResourceId() : null;
        progress = proto.getProgress();
        baseTime = proto.getBaseTime();
        return this;
    }

    public UserDatasProto.PlayingStateProto toProto() {
        UserDatasProto.PlayingStateProto.Builder builder = UserDatasProto.PlayingStateProto.newBuilder()
                .setPlaying(playing).setProgress(progress).setBaseTime(baseTime);
        if (resourceId != null) {
            builder.setResourceId(resourceId);
        }
        return builder.build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.PlayingStateProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.PlayingStateProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
