/*
 * Callback that receives an OkHttp response and may throw UnknownHostException while handling it.
 */
package unnamed;

import java.net.UnknownHostException;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface ResponseHandler {
    void handleResponse(@NotNull Response response) throws UnknownHostException;
}
