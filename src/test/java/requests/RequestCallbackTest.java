/*
 * Checks that RequestCallback.accept hands its Request to the client and then completes the task
 * with a null result. It also checks that when sending throws, the exception reaches the caller
 * and the task is left incomplete.
 */
package requests;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.Request;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestCallbackTest {

    @Test
    public void sendsTheRequestThenCompletesTheTask() {
        Request request = new Request();
        List<Request> sent = new ArrayList<>();
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        // The client is built around a consumer that records each request it is given, so
        // sent.get(0) shows which request reached it.
        new RequestCallback(request).accept(new RequestClient(sent::add), task);
        assertSame(request, sent.get(0));
        assertTrue(task.getTask().isSuccessful());
        assertNull(task.getTask().getResult());

        TaskCompletionSource<Void> unset = new TaskCompletionSource<>();
        try {
            new RequestCallback(request).accept(new RequestClient(r -> {
                throw new IllegalStateException("service down");
            }), unset);
            // Reaching fail() means accept swallowed the exception instead of letting it out.
            fail();
        } catch (IllegalStateException expected) {
            assertFalse(unset.getTask().isComplete());
        }
    }
}
