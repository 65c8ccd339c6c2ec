package requests;

import api.BaseClient;
import api.Request;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that sends the stored request through the client's service and then completes the
 * task with null.
 */
public final class RequestCallback implements RemoteCall<Object, Object> {
    public final Request request;

    public RequestCallback(Request request) {
        this.request = request;
    }

    @Override
    public final void accept(Object o, Object b) {
        // The casts require o to be a RequestClient and b a TaskCompletionSource. Any other type
        // throws ClassCastException.
        BaseClient client = (RequestClient) o;
        TaskCompletionSource task = (TaskCompletionSource) b;
        ((RequestService) client.getService()).sendRequest(request);
        // The task is completed only after sendRequest returns. An exception there leaves it
        // unset.
        task.setResult(null);
    }
}
