/*
 * Exit screen that shows a banner through MainActivity.ads and offers two buttons: back only
 * closes this screen, while cancel closes it and starts MainActivity.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class saiActivity extends Activity {

    Context context = this;

    /**
     * On create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sair);

        AdView adViewMax = findViewById(R.id.adViewMax);
        AdView adViewMed = findViewById(R.id.adViewMed);
        AdView adView = findViewById(R.id.adView);
        LinearLayout layAd = findViewById(R.id.layAd);

        // MainActivity.ads must already exist when this screen opens; the three AdViews are passed
        // in a fixed order, and the first is tried first.
        MainActivity.ads.bannerCPMDinamico(context, layAd, adViewMax, adViewMed, adView);


        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        Button btnCancela = findViewById(R.id.btnCancela);
        btnCancela.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finish only marks this activity to close, so the startActivity call that follows
                // still runs and opens a new MainActivity.
                finish();
                Intent b = new Intent(context, MainActivity.class);

                context.startActivity(b);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key presses keep the default handling, so Back simply finishes this screen.
        return super.onKeyDown(keyCode, event);
    }
}
