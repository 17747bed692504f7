/*
 * Carries one stroke as user data: fromProto fills the public fields from a StrokeProto, toProto
 * and serialize write them back, and parse reads a message into this same instance. The IStroke
 * getters serve drawing code from those fields. They convert the colour on each call and decode
 * the text box from payload only when asked, so the stored values stay as they came off the wire.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.data.stroke.IStroke;
import com.vallenix.zebra.live.data.stroke.StrokeType;
import com.vallenix.zebra.live.data.stroke.WidthPoint;
import com.vallenix.zebra.live.data.stroke.textbox.Textbox;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.helper.ColorsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One finished stroke on a page. Colours travel as RGBA; a text box travels as JSON in payload.
 */
public class Stroke implements IUserData, IStroke {
    public long id;
    public int strokeType;
    public int userId;
    public int color;
    public List<WidthPoint> points = new ArrayList<>();
    public byte[] payload;
    public List<Long> relatedStrokeIds = new ArrayList<>();
    /**
     * The page the stroke is drawn on.
     */
    public int currentPageId;

    @Override
    public int getType() {
        return 30016;
    }

    public Stroke fromProto(UserDatasProto.StrokeProto proto) {
        id = proto.getId();
        strokeType = proto.getType();
        userId = proto.getUserId();
        color = proto.getColor();
        points = new ArrayList<>();
        for (com.vallenix.live.proto.userdata.UserDatasProto.PointProto p : proto.getPointList()) {
            // Only x, y and width come from the message; every point gets the same fixed fourth
            // argument, and toProto writes back just those three.
            points.add(new WidthPoint(p.getX(), p.getY(), p.getWidth(), Long.MAX_VALUE / 2));
        }
        // An absent payload turns into a zero-length array, not null, which getTextbox treats as
        // having no text box.
        payload = proto.getPayload().toByteArray();
        relatedStrokeIds = new ArrayList<>(proto.getRelatedStrokeIdList());
        currentPageId = proto.getCurrentPageId();
        return this;
    }

    public UserDatasProto.StrokeProto toProto() {
        UserDatasProto.StrokeProto.Builder builder = UserDatasProto.StrokeProto.newBuilder()
                .setId(id).setType(strokeType).setUserId(userId).setColor(color).addAllRelatedStrokeId(relatedStrokeIds)
                .setCurrentPageId(currentPageId);
        for (WidthPoint point : points) {
            builder.addPoint(new Point().toBuilder().setX(point.getX()).setY(point.getY()).setWidth(point.getWidth()));
        }
        // A null payload is left out; copyFrom copies the bytes, so later changes to the array
        // don't reach the built message.
        if (payload != null) {
            builder.setPayload(ByteString.copyFrom(payload));
        }
        return builder.build();
    }

    public int getCurrentPageId() {
        return currentPageId;
    }

    @Override
    public long getStrokeId() {
        return id;
    }

    @Override
    public StrokeType getStrokeType() {
        return StrokeType.fromInt(strokeType);
    }

    @Override
    public int getColor() {
        // Converted on each call and never stored, so toProto still writes the value as it was
        // read.
        return ColorsUtils.convertRgbaToArgb(color);
    }

    @Override
    public Iterable<WidthPoint> toPenPointIterable() {
        // Returns the live list, not a copy, so changing it changes this stroke and what toProto
        // writes next; getRelatedStrokeIds does the same.
        return points;
    }

    @Override
    public List<Long> getRelatedStrokeIds() {
        return relatedStrokeIds;
    }

    @Nullable
    @Override
    public Textbox getTextbox() {
        // Each call parses a new Textbox, so edits to the result are not kept in payload.
        if (payload == null || payload.length == 0) {
            return null;
        }
        try {
            Textbox textbox = new Gson().fromJson(new String(payload, StandardCharsets.UTF_8), Textbox.class);
            if (textbox != null) {
                textbox.setColor(ColorsUtils.convertRgbaToArgb(textbox.getColor()));
            }
            return textbox;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        // Only a malformed message gives null; other stream errors propagate.
        try {
            return fromProto(UserDatasProto.StrokeProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream stream) throws IOException {
        UserDatasProto.StrokeProto proto = toProto();
        proto.writeTo(stream);
        return proto.getSerializedSize();
    }
}
