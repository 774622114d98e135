/*
 * Tests the floating button of the messages screen and how trimestre and
 * MensajesActivityClickListener forward their calls once the static $change field holds an
 * IncrementalChange. With a change set, each call is handed over under a key made of the member
 * name and its JVM descriptor, and the object's own fields stay untouched. access$super reaches
 * superclass methods by the same kind of key and rejects keys it does not know.
 */
package academic.th;

import android.os.Looper;
import android.view.View;

import academic.th.mDataObject.trimestre;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MensajesActivityTest {

    /**
     * $change is static, so it is reset after each test to keep a patch from reaching later tests.
     */
    @After
    public void unpatch() {
        trimestre.$change = null;
        MensajesActivityClickListener.$change = null;
    }

    /**
     * The snackbar appears only after the main looper runs its pending work.
     */
    private static List<View> snackbars(MensajesActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Replace with your own action", View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void fabShowsTheSnackbar() {
        MensajesActivity activity = Robolectric.buildActivity(MensajesActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(1, snackbars(activity).size());
    }

    @Test
    public void patchedCallsAreHandedToTheChange() {
        List<String> keys = new ArrayList<>();
        // The change records every key. For init$args it returns a one-element array, for
        // getSerial keys it returns 7L, and for anything else it returns "patched".
        IncrementalChange change = (key, args) -> {
            keys.add(key);
            if (key.startsWith("init$args")) return new Object[]{"java/lang/Object.()V"};
            return key.startsWith("getSerial") ? (Object) 7L : "patched";
        };
        // This trimestre is built before $change is set, so its constructor runs normally and
        // records no key.
        trimestre t = new trimestre();
        trimestre.$change = change;
        t.setSerial_tri(3);
        t.setNombre_tri("x");
        // The setters went to the change, so the fields keep their defaults of 0 and null.
        assertEquals(0, t.serial_tri);
        assertEquals(null, t.nombre_tri);
        // Both getters return what the change answers, not the field values.
        assertEquals(7, t.getSerial_tri());
        assertEquals("patched", t.getNombre_tri());
        // A constructor call under the patch records two keys in order: init$args first, then
        // init$body.
        new trimestre();
        assertEquals(Arrays.asList("setSerial_tri.(I)V", "setNombre_tri.(Ljava/lang/String;)V", "getSerial_tri.()I",
                "getNombre_tri.()Ljava/lang/String;", "init$args.([Ljava/lang/Object;)Ljava/lang/Object;",
                "init$body.(Lacademic/th/mDataObject/trimestre;)V"), keys);
        // The hashCode key runs the superclass hashCode on t, so it matches a direct call.
        assertEquals(t.hashCode(), trimestre.access$super(t, "hashCode.()I"));
        try {
            // An unknown key must throw InstantReloadException, and its message must quote the
            // key.
            trimestre.access$super(t, "nada.()V");
            throw new AssertionError("unknown key accepted");
        } catch (Exception e) {
            assertTrue(e instanceof InstantReloadException && e.getMessage().contains("'nada.()V'"));
        }

        keys.clear();
        MensajesActivity activity = Robolectric.buildActivity(MensajesActivity.class).setup().get();
        // $change is set after the activity is built, so only the listener created below is
        // routed, and the keys were cleared just before.
        MensajesActivityClickListener.$change = change;
        MensajesActivityClickListener listener = new MensajesActivityClickListener(activity);
        listener.onClick(activity.findViewById(R.id.fab));
        assertEquals(Arrays.asList("init$args.([Ljava/lang/Object;Lacademic/th/MensajesActivity;)Ljava/lang/Object;",
                "init$body.(Lacademic/th/MensajesActivity$1;Lacademic/th/MensajesActivity;)V",
                "onClick.(Landroid/view/View;)V"), keys);
        // onClick went to the change, so no snackbar was shown.
        assertTrue(snackbars(activity).isEmpty());
        // toString reached through access$super gives the same text as a direct call.
        assertEquals(listener.toString(), MensajesActivityClickListener.access$super(listener, "toString.()Ljava/lang/String;"));
    }
}
