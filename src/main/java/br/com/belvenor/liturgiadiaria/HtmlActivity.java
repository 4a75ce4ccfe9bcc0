/*
 * Shows one reading: it takes the "id" and "DescMes" extras, fetches that row's html from
 * MainActivity's shared main database and loads it into the WebView. The back button only finishes
 * the screen. MainActivity must already have set databasePrincipal, because it is read here
 * without a check.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

/**
 * One reading: the html of the liturgia row whose _id is the "id" extra, under the "DescMes"
 * title that MySimpleCursorAdapter sends.
 */
public class HtmlActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html);

        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("DescMes"));

        // Stays empty when no row has that _id, so the WebView then shows an empty page.
        String html = "";
        Cursor cursor = MainActivity.databasePrincipal.rawQuery("select html from liturgia where _id = ?",
                new String[] {extras.getString("id")});
        if (cursor.moveToFirst()) {
            html = cursor.getString(0);
        }
        // Closed as soon as the single string is read, since nothing else needs the cursor.
        cursor.close();

        WebView webHtml = findViewById(R.id.webHtml);
        webHtml.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
