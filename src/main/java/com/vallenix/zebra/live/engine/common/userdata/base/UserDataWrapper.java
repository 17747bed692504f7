package com.vallenix.zebra.live.engine.common.userdata.base;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * The engine's framing of user data: a big-endian int wire type, then the message's proto bytes.
 */
public final class UserDataWrapper {

    private UserDataWrapper() {
    }

    public static int serialize(OutputStream stream, IUserData userData) throws IOException {
        DataOutputStream out = new DataOutputStream(stream);
        out.writeInt(userData.getType());
        return 4 + userData.serialize(out);
    }

    /**
     * Reads one framed message; a type that the map does not name, or bytes that do not parse, give null.
     */
    public static IUserData parse(byte[] data, Map<Integer, Class<? extends IUserData>> types) throws IOException {
        if (data == null || data.length < 4) {
            return null;
        }
        Class<? extends IUserData> clazz = types.get(ByteBuffer.wrap(data).getInt());
        if (clazz == null) {
            return null;
        }
        IUserData userData;
        try {
            userData = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        InputStream in = new ByteArrayInputStream(data, 4, data.length - 4);
        return userData.parse(in);
    }
}
