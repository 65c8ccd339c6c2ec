/*
 * Uses the library pieces from outside and prints what each returned. It shows a DelegatingDialog
 * with custom content and key handling, and a RequestCallback given a client whose service is a
 * lambda. It also reads both parcel types from a stream written the way a peer would write it.
 */
package example;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.talvotia.cekpajakkendaraansumbar.MainActivity;

import dialog.DelegatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import parcel.BinderParcel;
import parcel.DualBinderParcel;

import requests.RequestCallback;
import requests.RequestClient;

/**
 * Other code using the library pieces, and what each gave back. Run with
 * mvn -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DelegatingDialog dialog = new DelegatingDialog(activity, 0);
        TextView content = new TextView(activity);
        // The id lets findViewById(1) on the dialog find this view.
        content.setId(1);
        content.setText("Isi dialog");
        dialog.setContentView(content);
        dialog.setTitle("Judul");
        // Returning true marks every key as handled, which the print then reports.
        dialog.setOnKeyListener((d, code, event) -> true);
        dialog.show();
        System.out.println("DelegatingDialog: content \"" + ((TextView) dialog.findViewById(1)).getText()
                + "\", key handled " + dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        // The service lambda prints whatever request reaches it.
        new RequestCallback(new api.Request()).accept(new RequestClient(
                request -> System.out.println("RequestService: got " + request)), task);
        // getResult on a task that is not complete throws IllegalStateException, so this line
        // needs accept to have completed the task.
        System.out.println("RequestCallback: task complete " + task.getTask().isComplete()
                + ", result " + task.getTask().getResult());

        IBinder first = new Binder();
        IBinder second = new Binder();
        // The flag is true, with one binder in field 2.
        BinderParcel single = BinderParcel.CREATOR.createFromParcel(fromPeer(true, first));
        System.out.println("BinderParcel: enabled " + single.getEnabled()
                + ", same binder " + (single.getBinder().asBinder() == first));
        // The flag is false, with the proxy's binder in field 2 and the raw binder in field 3.
        DualBinderParcel dual = DualBinderParcel.CREATOR.createFromParcel(fromPeer(false, first, second));
        System.out.println("DualBinderParcel: enabled " + dual.getEnabled()
                + ", same proxy binder " + (dual.getProxy().asBinder() == first)
                + ", same binder " + (dual.getBinder().asBinder() == second));
    }

    /** A safe-parcel object as a peer writes it: field 1 the flag, then one field per binder. */
    private static Parcel fromPeer(boolean enabled, IBinder... binders) {
        Parcel parcel = Parcel.obtain();
        // Returns the header position, which finishObjectHeader later fills with the object's
        // length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, enabled);
        for (int i = 0; i < binders.length; i++) {
            // With false, a null binder would leave its field out.
            SafeParcelWriter.writeIBinder(parcel, 2 + i, binders[i], false);
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds so that createFromParcel reads from the start.
        parcel.setDataPosition(0);
        return parcel;
    }
}
