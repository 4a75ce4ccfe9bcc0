/*
 * Lists one month's readings from MainActivity's shared main database, sorted by anomesdia.
 * MySimpleCursorAdapter shows each row with the row layout that MainActivity stored. The back
 * button only finishes the screen.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

/**
 * The readings of one month: "criterio" is the where clause over the liturgia table, as
 * MesActivity builds it, and "mes" is the title.
 */
public class ListaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista);

        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("mes"));

        // The criterio string goes in as raw SQL with no selection arguments. Sorting by anomesdia
        // keeps the days ascending, for example 20180101 before 20180103. The cursor stays open
        // because the adapter reads from it.
        Cursor cursor = MainActivity.databasePrincipal.query("liturgia", null, extras.getString("criterio"),
                null, null, null, "anomesdia");
        // from and to pair up by index: desc_data fills textDia and preview fills textMain.
        String[] from = {"desc_data", "preview"};
        int[] to = {R.id.textDia, R.id.textMain};

        ListView lista = findViewById(R.id.listaLiturgia);
        lista.setAdapter(new MySimpleCursorAdapter(this, MainActivity.layoutLinha, cursor, from, to, 0));

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
