/*
 * Binds cursor rows to list items that open HtmlActivity for the chosen day. newView inflates each
 * row from MainActivity.layoutLinha. bindView fills the day title and preview text from the
 * current cursor row, then sets two click targets that send the same extras.
 */
package br.com.belvenor.liturgiadiaria;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class MySimpleCursorAdapter extends SimpleCursorAdapter {

    public MySimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flag) {
        super(context, layout, c, from, to, flag);
    }

    static String FileToShare = "";

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout comes from the static MainActivity.layoutLinha, not from the layout
        // passed to the constructor.
        return li.inflate(MainActivity.layoutLinha, parent, false);
    }

    @Override
    public void bindView(final View view, final Context context, Cursor cursor) {
        // The cursor must contain the _id, ano, mes, dia, anomesdia, preview and desc_data
        // columns; getColumnIndex gives -1 for a missing one and getString then throws. The values
        // are final so the listeners below can capture them.
        final String _id = cursor.getString(cursor.getColumnIndex("_id"));
        final String selectedAno = cursor.getString(cursor.getColumnIndex("ano"));
        final String selectedMes = cursor.getString(cursor.getColumnIndex("mes"));
        final String selectedDia = cursor.getString(cursor.getColumnIndex("dia"));
        final String selectedAnoMesDia = cursor.getString(cursor.getColumnIndex("anomesdia"));
        final String selectedPreview = cursor.getString(cursor.getColumnIndex("preview"));
        // The year text inside desc_data is swapped for MainActivity.AnoAtual, and this same
        // edited text is both shown and sent as DescMes.
        final String descTratada = cursor.getString(cursor.getColumnIndex("desc_data")).replace("de 2018", "de " + MainActivity.AnoAtual);

        TextView dayText = view.findViewById(R.id.textDia);
        TextView previewText = view.findViewById(R.id.textMain);

        dayText.setText(descTratada);
        previewText.setText(selectedPreview);

        LinearLayout LayoutEvento = view.findViewById(R.id.txtMainBox);

        // Listeners are set again on every bind because row views are reused; without that, a
        // recycled row would open the day it showed before.
        View.OnClickListener listenerLinha = new View.OnClickListener() {
            public void onClick(View v) {
                if (v != null) {
                    Intent b = new Intent(context, HtmlActivity.class);
                    b.putExtra("id", _id);
                    b.putExtra("ano", selectedAno);
                    b.putExtra("mes", selectedMes);
                    b.putExtra("dia", selectedDia);
                    b.putExtra("AnoMesDia", selectedAnoMesDia);
                    b.putExtra("preview", selectedPreview);
                    b.putExtra("DescMes", descTratada);
                    context.startActivity(b);

                }
            }
        };

        LayoutEvento.setOnClickListener(listenerLinha);

        // The button and the row box send identical extras, so changing one listener without the
        // other makes the two targets disagree.
        Button btnVerMensagem = view.findViewById(R.id.btnVerMensagem);
        btnVerMensagem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (v != null) {
                    Intent b = new Intent(context, HtmlActivity.class);
                    b.putExtra("id", _id);
                    b.putExtra("ano", selectedAno);
                    b.putExtra("mes", selectedMes);
                    b.putExtra("dia", selectedDia);
                    b.putExtra("AnoMesDia", selectedAnoMesDia);
                    b.putExtra("preview", selectedPreview);
                    b.putExtra("DescMes", descTratada);
                    context.startActivity(b);

                }
            }
        });
    }


}
