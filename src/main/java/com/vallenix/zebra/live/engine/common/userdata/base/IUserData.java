package com.vallenix.zebra.live.engine.common.userdata.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A message that the live engine carries between class members: its wire type and its proto form.
 */
public interface IUserData {

    int getType();

    IUserData parse(InputStream stream) throws IOException;

    /**
     * Writes the proto form and returns the number of bytes written.
     */
    int serialize(OutputStream stream) throws IOException;
}
