/*
 * Helper methods shared through an instance: an OK-only alert, a background fetch of a remote JSON
 * text whose value lands in pacote, a light random color, a custom dialog whose views are left in
 * public fields for the caller, and a charset conversion of a string.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class utilitarios extends Activity {

    public String resposta = "";
    public String pacote = "";

    public Dialog dialog;

    public Button btnCancelaGererico;
    public Button btnOKGenerico;
    public TextView txtMsgGenerica;
    public CheckBox chkNoShowGenerica;

    String packAtual = "";

    RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the dialog right away and also returns the builder; the OK button has no listener, so
     * it only dismisses.
     */
    public AlertDialog.Builder mensagemExibir(Context context, String titulo, String mensagem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titulo);
        builder.setMessage(mensagem);
        builder.setNeutralButton("OK", null);
        builder.show();

        return builder;
    }

    public void getStatus(final Context context)
    {
        packAtual = context.getPackageName();

        // The Volley queue is made once and reused on later calls.
        if (queue == null) queue = Volley.newRequestQueue(context);
        String url ="http://www.config-host.example/configs/" + packAtual + "/dados.json";

        // The request runs asynchronously: resposta and pacote change only when a reply or error
        // arrives, so reading pacote right after getStatus returns yields the previous value.
        StringRequest req = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        resposta = response;

                        // Takes the text between the first and second colon, removes every double
                        // quote and trims it. A response without a colon clears pacote.
                        String[] values = resposta.split(":");
                        pacote = values.length > 1 ? values[1].replaceAll("\"", "") : "";
                        pacote = pacote.trim();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On any error pacote is cleared, while resposta keeps its last value.
                        pacote = "";
                    }
                }
        );

        queue.add(req);
    }

    public int generateRandomColor() {
        Random mRandom = new Random();
        final int base = Color.WHITE;

        // get the rgb values from the base-color
        int baseRed = Color.red(base);
        int baseGreen = Color.green(base);
        int baseBlue = Color.blue(base);

        // generate random for red, green and blue
        int red = (baseRed + mRandom.nextInt(256)) / 2;
        int green = (baseGreen + mRandom.nextInt(256)) / 2;
        int blue = (baseBlue + mRandom.nextInt(256)) / 2;

        return Color.rgb(red, green, blue);
    }

    public void showGenericDialog(Context context, String cabecalho, String mensagem, String textoCancela, String textoOk)
    {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.generic_dialog);
        dialog.setTitle(cabecalho);

        // The views are kept in public fields so the caller can attach click listeners after this
        // call; the dialog is shown before any listener exists.
        btnCancelaGererico = dialog.findViewById(R.id.btnCancelaGererico);
        btnOKGenerico = dialog.findViewById(R.id.btnOKGenerico);
        txtMsgGenerica = dialog.findViewById(R.id.txtMsgGenerica);
        chkNoShowGenerica = dialog.findViewById(R.id.chkNoShowGenerica);

        btnCancelaGererico.setText(textoCancela);
        btnOKGenerico.setText(textoOk);

        txtMsgGenerica.setText(mensagem);

        dialog.show();
    }

    public static String convertUTF8toISO(String s) {
        try {
            // Encodes the text as ISO-8859-1 bytes and reads them back as UTF-8, which turns text
            // such as "Ã§" back into "ç"; it returns null only if a charset is unsupported.
            return new String(s.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

}
