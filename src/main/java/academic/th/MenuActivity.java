package academic.th;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;

import academic.th.mMySQL.Downloader;

/**
 * The start: loads the term list from the web service into the term spinner and opens the other
 * screens.
 */
public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        Spinner spinertrimestre = findViewById(R.id.spinnertrimestre);
        new Downloader(this, getString(R.string.url_trimestres), spinertrimestre).execute();
    }

    public void iralumnos(View v) {
        Intent i = new Intent(this, ConsultarAlumnoActivity.class);
        startActivity(i);
    }

    public void irmensajes(View v) {
        Intent i = new Intent(this, MensajesActivity.class);
        startActivity(i);
    }
}
