/*
 * Empty result callback for asynchronous requests that carries a public cancellation flag, set by
 * cancel() and never reset here.
 */
package com.evvofen.WarThunderCompanion.requestQueue;

import com.evvofen.WarThunderCompanion.request.AsyncRequest;

public class BaseCallbackTask implements AsyncRequest.OnResult {
    public boolean isCanceled = false;

    @Override
    public void asyncRequestCallback(AsyncRequest request) {
    }

    public void cancel() {
        isCanceled = true;
    }
}
