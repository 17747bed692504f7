/*
 * Retrofit callback that also receives the raw Response object through an extra method.
 */
package unnamed;

import retrofit2.Callback;
import retrofit2.Response;

public interface ResponseCallback<T> extends Callback<T> {
    void onRawResponse(Response<T> response);
}
