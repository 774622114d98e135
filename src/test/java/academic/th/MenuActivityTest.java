/*
 * Robolectric tests of the start screen against a local HTTP server bound to the port of the
 * url_trimestres setting. AsyncTasks run inline and the main looper is idled, so the download, the
 * parsing and the spinner fill all finish before the assertions. The tests check the term spinner,
 * its toasts, the single parametros row that keeps the selected term, the error toasts for no
 * server and for unparseable JSON, and the two navigation buttons.
 */
package academic.th;

import android.database.Cursor;
import android.os.Looper;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private HttpServer server;

    @Before
    public void runTasksInline() {
        // Runs AsyncTask background work on the calling thread, so the download completes inside
        // start().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // The server is stopped with no delay so its port is free for the next test. Tests that
        // never serve leave server null.
        if (server != null) server.stop(0);
    }

    /** Serves body on the address that the app's url_trimestres setting names. */
    private void serve(String body) throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.url_trimestres));
        // Only the port is taken from the setting, and the server binds it on loopback. The "/"
        // context answers every path.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so names with non-ASCII characters are sent
            // whole.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
    }

    private MenuActivity start() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Idling runs the posted results, such as the spinner fill and the toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens a separate helper on the same database name to read what the activity saved, ending
     * each row with a semicolon.
     */
    private String storedTerms(MenuActivity activity) {
        Cursor c = new AdminSQLite(activity, "administracion4", null, 1).getReadableDatabase()
                .rawQuery("select v1_par from parametros", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) rows.append(c.getString(0)).append(';');
        c.close();
        return rows.toString();
    }

    @Test
    public void termsAreListedAndTheChosenOneIsKeptInOneRow() throws Exception {
        serve("[{\"serial_tri\":1,\"nombre_tri\":\"Primero\"},{\"serial_tri\":2,\"nombre_tri\":\"Segundo\"}]");
        MenuActivity activity = start();
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinnertrimestre);
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Segundo", spinner.getAdapter().getItem(1));
        assertEquals(true, ShadowToast.showedToast("Success") && ShadowToast.showedToast("Parse Success"));
        // Right after loading, the single stored row holds Primero, the spinner's initial
        // selection at index 0.
        assertEquals("Primero;", storedTerms(activity));

        // Selecting index 1 picks Segundo. The listener runs only after idling, and the stored row
        // is replaced rather than added, so one row remains.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Segundo;", storedTerms(activity));
        assertEquals("parametro Actualizado Correctamente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAnswerAndBadJsonAreReported() throws Exception {
        // No server is running here, so the connection fails and the toast reports a null result.
        start();
        assertEquals("Unable to retrieved null, Returned", ShadowToast.getTextOfLatestToast());

        // A term with no serial_tri is expected to fail parsing.
        serve("[{\"nombre_tri\":\"sin serial\"}]");
        start();
        assertEquals("Unable to Parse", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenTheStudentAndMessageScreens() {
        // No server is started here, and the buttons are expected to work whatever the download
        // result is.
        MenuActivity activity = start();
        activity.findViewById(R.id.btnalumnos).performClick();
        assertEquals(ConsultarAlumnoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnmensajes).performClick();
        assertEquals(MensajesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
