/*
 * Builds the messages screen: inflates activity_mensajes, makes its toolbar the action bar and
 * hands floating-button taps to a listener that holds this activity.
 */
package academic.th;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Messages screen: a toolbar and a floating button handled by MensajesActivityClickListener.
 */
public class MensajesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, which search this inflated layout and would return
        // null without it.
        setContentView(R.layout.activity_mensajes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new MensajesActivityClickListener(this));
    }
}
