/*
 * Callback that receives an OkHttp ResponseBody on success, or a Throwable.
 */
package inventory.sync;

import okhttp3.ResponseBody;

public interface ResponseBodyCallback {
    void onResponse(ResponseBody response);

    void onError(Throwable error);
}
