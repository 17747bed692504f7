/*
 * Holds one response's status code, header list, content length and a body stream that may be
 * null. Each is stored by reference as passed to the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;

public final class ResponseData {
    public final int statusCode;
    public final ArrayList headers;
    public final int contentLength;

    @Nullable
    public final InputStream bodyStream;

    public ResponseData(int statusCode, ArrayList headers, int contentLength, InputStream bodyStream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.bodyStream = bodyStream;
    }
}
