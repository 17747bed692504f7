/*
 * Success callback for a raw OkHttp response body.
 */
package unnamed;

import okhttp3.ResponseBody;

public final class ResponseBodyCallback extends ApiSuccessCallback<ResponseBody> {
    @Override
    public final void onSuccess(Object o) {
        // The cast throws ClassCastException if the value is not a ResponseBody.
        ResponseBody responseBody = (ResponseBody) o;
    }
}
