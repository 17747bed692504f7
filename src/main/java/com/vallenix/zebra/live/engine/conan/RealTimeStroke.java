/*
 * Holds the points of a stroke drawn live, each with x, y and width, plus an optional raw payload
 * that may carry a text box as JSON. fromProto turns each PointProto into a WidthPoint through the
 * Point helper. When the payload is non-empty, it also decodes the payload with Gson into a
 * Textbox and converts that box's color. toProto goes the other way, building one PointProto per
 * WidthPoint and writing the raw payload bytes back, so the parsed Textbox itself is never
 * serialized. Callers read the points through iterator and the text box through getEditTextbox.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;
import com.vallenix.zebra.live.data.stroke.IRealTimeStroke;
import com.vallenix.zebra.live.data.stroke.WidthPoint;
import com.vallenix.zebra.live.data.stroke.textbox.Textbox;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.helper.ColorsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RealTimeStroke implements IUserData, IRealTimeStroke {
    /**
     * Raw bytes as received; kept so toProto can send them on, and null on an object that was
     * never parsed.
     */
    private byte[] payload;
    public List<WidthPoint> points = new ArrayList<>();
    private Textbox editTextbox;
    private Gson gson = new Gson();

    public IUserData fromProto(UserDatasProto.RealTimeStrokeProto input) {
        // Points are appended, so parsing into an object that already has points adds to them.
        for (com.vallenix.live.proto.userdata.UserDatasProto.PointProto p : input.getPointList()) {
            Point newPoint = new Point();
            newPoint.fromProto(p);
            points.add(new WidthPoint(newPoint.getX(), newPoint.getY(), newPoint.getWidth()));
        }

        if (input.getPayload() != null) {
            payload = input.getPayload().toByteArray();
            if (null != payload && payload.length != 0) {
                // The bytes are decoded with the platform default charset before being read as
                // JSON.
                String textboxStr = new String(payload);
                try {
                    Type type = new TypeToken<Textbox>() {
                    }.getType();
                    // If fromJson throws, the catch below keeps editTextbox at its earlier value
                    // (null on a fresh object), and the points read above are still returned.
                    editTextbox = gson.fromJson(textboxStr, type);
                    // The color from the JSON goes through the same convertRgbaToArgb call that
                    // RealTimeStrokeHeader applies to its pen color.
                    editTextbox.setColor(ColorsUtils.convertRgbaToArgb(editTextbox.getColor()));
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
        return this;
    }

    @Nullable
    @Override
    public Textbox getEditTextbox() {
        return editTextbox;
    }

    @Override
    public int getType() {
        return 30018;
    }

    /**
     * Returns the iterator of the points list itself, not of a snapshot.
     */
    @Override
    public Iterator iterator() {
        return points.iterator();
    }

    @Override
    public IUserData parse(InputStream stream) throws IOException {
        try {
            return this.fromProto(UserDatasProto.RealTimeStrokeProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) throws IOException {
        UserDatasProto.RealTimeStrokeProto proto = this.toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    /**
     * Replaces the list reference, so a later fromProto appends to the list passed in here.
     */
    public void setPoints(List<WidthPoint> points) {
        this.points = points;
    }

    public UserDatasProto.RealTimeStrokeProto toProto() {
        UserDatasProto.RealTimeStrokeProto.Builder builder = UserDatasProto.RealTimeStrokeProto.newBuilder();
        for (WidthPoint newPoint : points) {
            Point p = new Point();
            p.setWidth(newPoint.getWidth());
            p.setX(newPoint.getX());
            p.setY(newPoint.getY());
            builder.addPoint(p.toBuilder().build());
        }
        // The payload is written only when fromProto has set it; a stroke built with setPoints
        // alone carries none.
        if (null != payload) {
            builder.setPayload(ByteString.copyFrom(payload));
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // Only the points are shown; the payload and text box are left out.
        return "RealTimeStroke{" +
                "points=" + points +
                '}';
    }
}
