/*
 * Parses a JSON array of trimester records on a background thread and shows their names in a
 * spinner, then saves the name the user picks into the local "parametros" table. onPreExecute
 * shows a progress dialog. doInBackground fills atrimestre with each object's nombre_tri.
 * onPostExecute runs on the UI thread; it reports success or failure, binds atrimestre to the
 * spinner and installs the selection listener. atrimestre is shared by the background parse and
 * that listener, which reads it by position.
 */
package academic.th.mMySQL;

import academic.th.AdminSQLite;
import academic.th.mDataObject.trimestre;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParser extends AsyncTask<Void,Void,Integer> {
    Context c;
    String jsonData;
    ProgressDialog pd;

    /**
     * jsonData is raw text that must be a JSON array of objects with serial_tri and nombre_tri;
     * the spinner receives the parsed names.
     */
    public DataParser(Context c,Spinner spinertrimestre ,String jsonData) {
        this.c = c;
        this.spinertrimestre=spinertrimestre;
        this.jsonData = jsonData;
    }

    AdminSQLite admin;
    ArrayList<String> atrimestre=new ArrayList<>();
    Spinner spinertrimestre;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pd = new ProgressDialog(c);
        pd.setTitle("PARSE");
        pd.setMessage("Parsing...Please a wait");
        pd.show();
    }

    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);
        pd.dismiss();

        // A result of 0 means a JSONException was caught; the adapter is still set, with whatever
        // names were added before the failure, possibly none.
        if(result==0){
            Toast.makeText(c,"Unable to Parse", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(c,"Parse Success", Toast.LENGTH_SHORT).show();
        }

        ArrayAdapter<String>adapter=new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1,atrimestre);
        spinertrimestre.setAdapter(adapter);
        spinertrimestre.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes atrimestre directly, because the adapter was built from
                // this same list.
                String valor= atrimestre.get(position);
                Toast.makeText(c,valor,Toast.LENGTH_SHORT).show();
                admin = new AdminSQLite(c, "administracion4", null, 1);
                SQLiteDatabase bd = admin.getWritableDatabase();
                Cursor parametros = bd.rawQuery("select * from parametros", null);
                // When the table has no rows yet, the chosen name is inserted as its first row.
                if (!parametros.moveToFirst()) {
                    Cursor fila = bd.rawQuery("select * from parametros where v1_par=?", new String[]{valor});
                    if (!fila.moveToFirst()) {
                        ContentValues datos = new ContentValues();
                        datos.put("v1_par", valor);
                        bd.insert("parametros", null, datos);
                        bd.close();
                        Toast.makeText(c, "Registrado Exitosamente Parametro", Toast.LENGTH_SHORT).show();
                    }
                    fila.close();
                } else {
                        ContentValues datos = new ContentValues();
                        datos.put("v1_par", valor);
                        // When rows already exist, the update passes no filter, so the existing
                        // rows take the new name instead of a row being added; conteo equal to 1
                        // is reported as success.
                        int conteo = bd.update("parametros", datos, "", null);
                        bd.close();
                        if (conteo == 1) {
                            Toast.makeText(c, "parametro Actualizado Correctamente", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(c, "No actualizo parametro", Toast.LENGTH_SHORT).show();
                        }
                    }
                parametros.close();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return this.parseData();
    }

    private int parseData(){
        try {
            JSONArray ja = new JSONArray(jsonData);
            trimestre s;

            // Parsing starts from an empty list, so names from an earlier parse are not kept.
            atrimestre.clear();
            for (int i=0;i<ja.length();i++) {
                JSONObject jo=ja.getJSONObject(i);
                // getInt and getString throw JSONException when a key is missing or has the wrong
                // type, which ends the loop and makes the parse return 0.
                int serial_tri = jo.getInt("serial_tri");
                String nombre_tri =jo.getString("nombre_tri");

                s=new trimestre();
                s.setSerial_tri(serial_tri);
                s.setNombre_tri(nombre_tri);
                atrimestre.add(nombre_tri);
            }

            return 1;
        }catch (JSONException e){
            e.printStackTrace();

        }
        return 0;
    }
}
