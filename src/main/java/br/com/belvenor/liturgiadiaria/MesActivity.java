/*
 * Shows a month picker for one year and, when a month button is tapped, opens ListaActivity for
 * that month. The year arrives as the int extra "ano" and is kept in a field. Each of the twelve
 * month buttons has its own listener that builds an Intent with three string extras: tipo, always
 * "normal"; criterio, a filter text naming ano and mes; and mes, the Portuguese month name
 * followed by "de" and the year. The back button only finishes this screen.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MesActivity extends Activity {

    /**
     * Kept so the anonymous listeners below can build Intents and start activities without
     * reaching for MesActivity.this.
     */
    Context context = this;
    /**
     * Year read from the launching Intent; it stays 0 when no extras were sent, and that 0 then
     * appears in every filter and title.
     */
    int ano;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mes);

        // getExtras returns null when the launching Intent carries no extras, hence the check
        // before reading the year.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // getInt yields 0 if the bundle lacks the "ano" key, so a missing year never raises an
            // error here.
            ano = extras.getInt("ano");
        }

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Each month listener reads ano at click time, not at setup, and sends its month number, 1
        // to 12, in criterio. With ano 12, this button sends criterio "ano = 12 and mes = 1" and
        // mes "Janeiro de 12".
        final Button btnJan = findViewById(R.id.btnJan);
        btnJan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 1");
                b.putExtra("mes", "Janeiro de " + ano);
                // Started from the stored context, so this screen stays on the back stack and
                // returning from the list lands here again.
                context.startActivity(b);
            }
        });

        // Same pattern as January with month number 2; the month name and the number must be
        // edited together if a button is changed.
        final Button btnFev = findViewById(R.id.btnFev);
        btnFev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 2");
                b.putExtra("mes", "Fevereiro de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnMar = findViewById(R.id.btnMar);
        btnMar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 3");
                b.putExtra("mes", "Março de " + ano);
                context.startActivity(b);
            }
        });

        // April uses month number 4; the layout must define btnAbr, because findViewById returns
        // null otherwise and the call below would throw.
        final Button btnAbr = findViewById(R.id.btnAbr);
        btnAbr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 4");
                b.putExtra("mes", "Abril de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnMai = findViewById(R.id.btnMai);
        btnMai.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 5");
                b.putExtra("mes", "Maio de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnJun = findViewById(R.id.btnJun);
        btnJun.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 6");
                b.putExtra("mes", "Junho de " + ano);
                context.startActivity(b);
            }
        });

        // From July on the pattern is unchanged: only the button id, the mes number in criterio
        // and the month name differ.
        final Button btnJul = findViewById(R.id.btnJul);
        btnJul.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 7");
                b.putExtra("mes", "Julho de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnAgo = findViewById(R.id.btnAgo);
        btnAgo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 8");
                b.putExtra("mes", "Agosto de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnSet = findViewById(R.id.btnSet);
        btnSet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 9");
                b.putExtra("mes", "Setembro de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnOut = findViewById(R.id.btnOut);
        btnOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 10");
                b.putExtra("mes", "Outubro de " + ano);
                context.startActivity(b);
            }
        });

        final Button btnNov = findViewById(R.id.btnNov);
        btnNov.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 11");
                b.putExtra("mes", "Novembro de " + ano);
                context.startActivity(b);
            }
        });

        // December closes the set with month number 12; no other months or years are reachable
        // from this screen.
        final Button btnDez = findViewById(R.id.btnDez);
        btnDez.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent b = new Intent(context, ListaActivity.class);
                b.putExtra("tipo", "normal");
                b.putExtra("criterio", "ano = " + ano + " and mes = 12");
                b.putExtra("mes", "Dezembro de " + ano);
                context.startActivity(b);
            }
        });


    }
}
