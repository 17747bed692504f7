/*
 * Groups the strokes of one page under a page id and converts them to and from a StrokeInfoProto.
 * Each stroke is handed to Stroke.fromProto and Stroke.toProto, so the page message nests one
 * stroke message per list entry.
 */
package com.vallenix.zebra.live.engine.conan;

import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * All strokes of one page.
 */
public class StrokeInfo implements IUserData {
    public int pageId;
    public List<Stroke> strokes = new ArrayList<>();

    @Override
    public int getType() {
        return 30015;
    }

    public IUserData fromProto(UserDatasProto.StrokeInfoProto proto) {
        pageId = proto.getPageId();
        // A fresh list replaces the old one, so parsing into a reused instance drops its earlier
        // strokes instead of appending to them.
        strokes = new ArrayList<>();
        for (UserDatasProto.StrokeProto strokeProto : proto.getStrokeList()) {
            strokes.add(new Stroke().fromProto(strokeProto));
        }
        return this;
    }

    public UserDatasProto.StrokeInfoProto toProto() {
        UserDatasProto.StrokeInfoProto.Builder builder = UserDatasProto.StrokeInfoProto.newBuilder().setPageId(pageId);
        // Strokes are written in list order, which is the order fromProto rebuilds them in.
        for (Stroke stroke : strokes) {
            builder.addStroke(stroke.toProto());
        }
        return builder.build();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return fromProto(UserDatasProto.StrokeInfoProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            // Only a malformed message is turned into null.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.StrokeInfoProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
