package academic.th;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Local database of the app: the students in "alumno" and the chosen term in "parametros".
 */
public class AdminSQLite extends SQLiteOpenHelper {

    public AdminSQLite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table alumno(calumno_alu text, cpadre_alu text, colegio_alu text)");
        db.execSQL("create table parametros(v1_par text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * One line per student: its code, its parent's code and its school.
     */
    public ArrayList<String> llenar_lv() {
        ArrayList<String> lista = new ArrayList<>();
        SQLiteDatabase bd = getReadableDatabase();
        Cursor fila = bd.rawQuery("select calumno_alu,cpadre_alu,colegio_alu from alumno", null);
        while (fila.moveToNext()) {
            lista.add(fila.getString(0) + " - " + fila.getString(1) + " - " + fila.getString(2));
        }
        fila.close();
        bd.close();
        return lista;
    }
}
