/*
 * Robolectric tests of the student screen. Each test seeds two rows into the alumno table of the
 * administracion4 database, starts the activity, then types into its fields and clicks buttons
 * found by their label text. The tests check the list, the school spinner, field errors, toasts
 * and open database handles after a look-up, a change and a delete, and also check the menu button
 * and the floating button.
 */
package academic.th;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsultarAlumnoActivityTest {
    private ConsultarAlumnoActivity activity;

    /**
     * The rows are seeded before setup because the test expects the list to be filled as the
     * activity starts.
     */
    @Before
    public void openWithTwoStudents() {
        // Going through AdminSQLite lets its onCreate build the alumno table before the insert.
        SQLiteDatabase bd = new AdminSQLite(RuntimeEnvironment.getApplication(), "administracion4", null, 1).getWritableDatabase();
        bd.execSQL("insert into alumno values ('A1','P1','loja'),('A2','P2','cuenca')");
        bd.close();
        activity = Robolectric.buildActivity(ConsultarAlumnoActivity.class).setup().get();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.ListaAlumnos);
    }

    /**
     * findViewsWithText matches any text that contains the label, ignoring case, so every Button
     * whose label contains this string is clicked.
     */
    private void press(int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof Button) view.performClick();
    }

    @Test
    public void opensWithStudentsAndSchools() {
        // Two seeded rows give two items, each shown as code - parent - school.
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("A1 - P1 - loja", list().getAdapter().getItem(0));
        assertEquals(19, ((Spinner) activity.findViewById(R.id.spinnercolegio2)).getAdapter().getCount());
    }

    @Test
    public void lookUpFillsTheFieldsOrSaysWhy() {
        // With the code field empty, the look-up is expected to set an error on that field and not
        // query the table.
        press(R.string.consultar);
        assertEquals("Ingresar el Codigo del Alumno", field(R.id.editcalumno1).getError().toString());

        field(R.id.editcalumno1).setText("A2");
        press(R.string.consultar);
        assertEquals("A2", field(R.id.editcalumno2).getText().toString());
        assertEquals("P2", field(R.id.editcpadre2).getText().toString());
        assertEquals("cuenca", ((Spinner) activity.findViewById(R.id.spinnercolegio2)).getSelectedItem());
        // getActiveDatabases is a hidden static method, so it is called by reflection. An empty
        // list means the look-up closed every handle it opened, as did the seeding in the setup
        // method.
        ArrayList<SQLiteDatabase> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        assertTrue("the lookup leaves the database open", open.isEmpty());

        // A code with no matching row is expected to produce a toast and not fill the fields.
        field(R.id.editcalumno1).setText("ZZ");
        press(R.string.consultar);
        assertEquals("El Alumno No esta ingresado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeRewritesTheRowFoundByItsCode() {
        // The row is found by the code in editcalumno1, while editcalumno2, editcpadre2 and the
        // spinner hold the new values.
        field(R.id.editcalumno1).setText("A1");
        field(R.id.editcalumno2).setText("A9");
        field(R.id.editcpadre2).setText("P9");
        ((Spinner) activity.findViewById(R.id.spinnercolegio2)).setSelection(1);
        press(R.string.modificar);
        assertEquals("Datos Actualizados Correctamente", ShadowToast.getTextOfLatestToast());
        // Position 0 now reads A9 - P9 - ambato, so the row changed in place, and school index 1
        // is expected to be ambato.
        assertEquals("A9 - P9 - ambato", list().getAdapter().getItem(0));
        assertEquals("", field(R.id.editcalumno1).getText().toString());

        // A1 was renamed to A9 above, so a second change by A1 finds no row.
        field(R.id.editcalumno1).setText("A1");
        press(R.string.modificar);
        assertEquals("No existe el Alumno", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheStudent() {
        // Deleting A1 leaves only A2 in the list, and a second delete of A1 finds nothing.
        field(R.id.editcalumno1).setText("A1");
        press(R.string.eliminar);
        assertEquals("Alumno Eliminado Correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("A2 - P2 - cuenca", list().getAdapter().getItem(0));

        field(R.id.editcalumno1).setText("A1");
        press(R.string.eliminar);
        assertEquals("No existe el Alumno", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtonAndFab() {
        press(R.string.menu);
        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The snackbar is posted through the main looper, so the looper is idled before its text
        // is searched for.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Replace with your own action", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
