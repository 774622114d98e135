/*
 * Lets the user look up, edit and delete rows of the local "alumno" table by student code, using
 * the AdminSQLite helper on the database "administracion4". onCreate fills the list view from
 * llenar_lv and loads a fixed list of school names into the spinner. consultaalumno,
 * modificaralumno and eliminaralumno are handlers that take a View. Each one opens the database,
 * acts on the row whose calumno_alu equals the code in the first field, and closes the database
 * again. After a successful update or delete the list view is rebuilt so it matches the table. The
 * spinner has to be filled before a lookup, because a lookup selects the stored school by matching
 * its text against the spinner's adapter.
 */
package academic.th;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ConsultarAlumnoActivity extends AppCompatActivity {
    /**
     * calumno1 holds the code used as the key for lookup, update and delete; calumno2 and cpadre2
     * show and edit the stored student code and parent code.
     */
    private EditText calumno1, calumno2,cpadre2;
    private Spinner colegio2;
    private ListView lv;
    /**
     * lista and adaptador back the student list view; a refresh replaces both instead of changing
     * their contents.
     */
    ArrayList<String> lista;
    ArrayAdapter adaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultar_alumno);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        calumno1 = findViewById(R.id.editcalumno1);
        calumno2 = findViewById(R.id.editcalumno2);
        cpadre2 = findViewById(R.id.editcpadre2);
        colegio2 = findViewById(R.id.spinnercolegio2);
        lv = findViewById(R.id.ListaAlumnos);
        AdminSQLite admin = new AdminSQLite(this, "administracion4", null, 1);
        lista = admin.llenar_lv();
        // The adapter wraps the list returned by llenar_lv, so the view shows exactly those
        // strings in that order.
        adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lista);
        lv.setAdapter(adaptador);




        // This local list shadows the field lista, so the field keeps the student rows while this
        // one holds only the school names.
        List lista;
        lista = new ArrayList<>();
        lista.add("alfonsodelhierro");
        lista.add("ambato");
        lista.add("atuntaqui");
        lista.add("azogues");
        lista.add("cariamanga");
        lista.add("conocoto");
        lista.add("cuenca");
        lista.add("cuenca2");
        lista.add("febrescordero");
        lista.add("hermanomiguel");
        lista.add("ibarra");
        lista.add("juanbautista");
        lista.add("lamagdalena");
        lista.add("lasallegye");
        lista.add("latacunga");
        lista.add("loja");
        lista.add("sanbenildo");
        lista.add("tulcan");
        lista.add("usanbenildo");

        // A lookup reselects a school by exact text, so a stored colegio_alu must match one of
        // these strings character for character.
        ArrayAdapter Arreglo= new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, lista);
        Arreglo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colegio2.setAdapter(Arreglo);
    }

    public void consultaalumno(View v) {
        // An empty code only puts an error on the field; no database work is done.
        if (calumno1.getText().length() == 0) {
            calumno1.setError("Ingresar el Codigo del Alumno");
        }else{
        AdminSQLite admin = new AdminSQLite(this, "administracion4", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        String scalumno1 = calumno1.getText().toString();
        // The column order matters, because the getString indices 0, 1 and 2 below read
        // calumno_alu, cpadre_alu and colegio_alu in that order.
        Cursor fila = bd.rawQuery("select calumno_alu,cpadre_alu,colegio_alu from alumno where calumno_alu=?", new String[]{scalumno1});
        if (fila.moveToFirst()) {
            calumno2.setText(fila.getString(0));
            cpadre2.setText(fila.getString(1));
            // select the stored school in the spinner
            ArrayAdapter arreglo = (ArrayAdapter) colegio2.getAdapter();
            // For example, a stored "loja" gives position 15, counting from zero in the list built
            // in onCreate.
            int spinnerPosition = arreglo.getPosition(fila.getString(2));
            colegio2.setSelection(spinnerPosition);
        } else {
            Toast.makeText(this, "El Alumno No esta ingresado", Toast.LENGTH_SHORT).show();
        }
        // The cursor and the database are closed whether or not a row was found.
        fila.close();
        bd.close();
    }
    }

    public void modificaralumno(View v) {
        if (calumno1.getText().length() == 0) {
            calumno1.setError("Ingresar el Codigo del Alumno");
        }else{
        AdminSQLite admin = new AdminSQLite(this, "administracion4", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        String scalumno1 = calumno1.getText().toString();
        String scalumno2 = calumno2.getText().toString();
        String scpadre2 = cpadre2.getText().toString();
        // The school comes from the spinner's current selection, not from free text.
        String scolegio2 = colegio2.getSelectedItem().toString();
        ContentValues datos = new ContentValues();
        datos.put("calumno_alu", scalumno2);
        datos.put("cpadre_alu", scpadre2);
        datos.put("colegio_alu", scolegio2);
        // The row is found by the code in calumno1, but its calumno_alu is overwritten with
        // calumno2, so this can also change a student's code; conteo is the number of rows
        // changed.
        int conteo = bd.update("alumno", datos, "calumno_alu=?", new String[]{scalumno1});
        bd.close();
        // The fields are cleared before the result is checked, so they are emptied even when no
        // row matched.
        calumno1.setText("");
        calumno2.setText("");
        cpadre2.setText("");
        // Only exactly one changed row counts as success; zero means no student has that code.
        if (conteo == 1) {
            Toast.makeText(this, "Datos Actualizados Correctamente", Toast.LENGTH_SHORT).show();
            lv = findViewById(R.id.ListaAlumnos);
            // The list is read again from the table so the edited row shows.
            lista = admin.llenar_lv();
            adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lista);
            lv.setAdapter(adaptador);
        } else
            Toast.makeText(this, "No existe el Alumno", Toast.LENGTH_SHORT).show();
    }
    }

    public void eliminaralumno(View v) {
        if (calumno1.getText().length() == 0) {
            calumno1.setError("Ingresar el Codigo del Alumno");
        }else{
        AdminSQLite admin = new AdminSQLite(this, "administracion4", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        String scalumno1 = calumno1.getText().toString();
        // Deletes by the typed code alone, with no lookup first; conteo counts the removed rows.
        int conteo = bd.delete("alumno", "calumno_alu=?", new String[]{scalumno1});
        bd.close();
        calumno1.setText("");
        calumno2.setText("");
        cpadre2.setText("");
        if (conteo == 1){
            Toast.makeText(this, "Alumno Eliminado Correctamente", Toast.LENGTH_SHORT).show();
            lv = findViewById(R.id.ListaAlumnos);
            // The list is reloaded so the deleted student disappears from the view.
            lista = admin.llenar_lv();
            adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lista);
            lv.setAdapter(adaptador);
        }
        else
            Toast.makeText(this, "No existe el Alumno", Toast.LENGTH_SHORT).show();
    }
}
    /**
     * Starts MenuActivity without finishing this one, so this screen stays on the back stack.
     */
    public void irmenu1(View v) {
        Intent i = new Intent(this, MenuActivity.class);
        startActivity(i);
    }
}
