/*
 * Fills the static fields that the other screens read: first the helpers, then the databases
 * through dbFunctions, then the row layout and the current year. Only after these does it request
 * the interstitial, which uses ads. The start button opens the year picker. Other screens read
 * these fields without checks, so they rely on this onCreate having run first.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

/**
 * Main screen. It prepares what the other screens read from its static fields, starts the
 * interstitial chain and opens the year picker. Back opens the exit screen.
 */
public class MainActivity extends Activity {

    /**
     * These are static, so every screen shares them for as long as the process lives, and each new
     * onCreate here replaces them.
     */
    public static adFunctions ads;
    public static utilitarios utils;
    public static SQLiteDatabase databasePrincipal;
    public static SQLiteDatabase databaseFavoritos;
    public static int layoutLinha;
    public static int AnoAtual;

    Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        utils = new utilitarios();
        ads = new adFunctions();

        new dbFunctions().TratamentoInicial(this);

        layoutLinha = R.layout.linha;
        // Read once at creation, so the year stays what it was when this screen started.
        AnoAtual = Calendar.getInstance().get(Calendar.YEAR);

        ads.RequestIntersticial(this);

        Button btnIniciar = findViewById(R.id.btnIniciar);
        btnIniciar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                context.startActivity(new Intent(context, AnoActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the app: it opens the exit screen and finishes this one.
        startActivity(new Intent(context, saiActivity.class));
        finish();
    }
}
