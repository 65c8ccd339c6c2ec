/*
 * Builds a DelegatingDialog over a real activity and checks that the theme, content view, title
 * and key events all reach the dialog.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.R;

import com.talvotia.cekpajakkendaraansumbar.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingDialogTest {

    @Test
    public void themeContentTitleAndKeysGoThroughTheDelegate() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DelegatingDialog dialog = new DelegatingDialog(activity, 0);
        // With theme 0 the context theme's dialogTheme, an AppCompat dialog theme, is taken.
        TypedValue actionBar = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(R.attr.windowActionBar, actionBar, true);
        // A data value of 0 means windowActionBar resolved to false, as in AppCompat dialog
        // themes.
        assertEquals(0, actionBar.data);

        // The layout and its view id come from the app's R; the attribute and the title id come
        // from androidx.appcompat.R, which is imported as R here.
        dialog.setContentView(com.talvotia.cekpajakkendaraansumbar.R.layout.reward);
        dialog.setTitle("Judul");
        dialog.show();
        assertNotNull(dialog.findViewById(com.talvotia.cekpajakkendaraansumbar.R.id.get_reward));
        // The title lands in AppCompat's title view, found by its id.
        assertEquals("Judul", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        List<KeyEvent> keys = new ArrayList<>();
        // List.add returns true, so the listener reports the key as handled and dispatchKeyEvent
        // returns true.
        dialog.setOnKeyListener((d, code, event) -> keys.add(event));
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertTrue(dialog.dispatchKeyEvent(key));
        // The listener received the same event object that was dispatched.
        assertEquals(key, keys.get(0));
    }
}
