/*
 * Opens the app's two databases and builds list adapters from queries. TratamentoInicial must run
 * before any code that uses MainActivity.databasePrincipal or MainActivity.databaseFavoritos,
 * since those fields are assigned there. getData then queries a given table of a given database
 * with a where clause.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

public class dbFunctions extends Activity {
    public Databasehelper dbHelperMain;
    public DatabasehelperFavoritos dbHelperFavoritos;

    public void TratamentoInicial(Context context) {
        dbHelperMain = new Databasehelper(context);

        dbHelperFavoritos = new DatabasehelperFavoritos(context);


        // Create, open and fetch run in separate try blocks, so a failure shows a dialog and the
        // next stage is still tried. Within a block, a throw from the main helper skips the
        // favoritos call.
        try {
            dbHelperMain.createDatabase();
            dbHelperFavoritos.createDatabase();
        }
        catch (Exception ioe) {
            MainActivity.utils.mensagemExibir(context, "Erro", "Erro ao criar o banco de dados principal");
        }
        try
        {
            dbHelperMain.openDatabase();
            dbHelperFavoritos.openDatabase();
        }
        catch(SQLException sqle){
            MainActivity.utils.mensagemExibir(context, "Erro", "Erro ao abrir o banco de dados principal");
        }

        try {
            MainActivity.databasePrincipal = dbHelperMain.getWritableDatabase();
            MainActivity.databaseFavoritos = dbHelperFavoritos.getWritableDatabase();
        }
        catch(NullPointerException npe){
            MainActivity.utils.mensagemExibir(context, "Erro", "Erro ao carregar o banco de dados principal");
        }
    }


    /**
     * No selection arguments, grouping or ordering are passed, so rows come in the database's
     * default order.
     */
    public ListAdapter getData(Context context, int resuLayout, SQLiteDatabase database, String banco, String colunas[], String where, int to[], String from[]) {
        Cursor cursor = null;
        try{
            // If the query throws, the error is shown and cursor stays null, so the adapter is empty.
            cursor = database.query(banco, colunas , where, null, null, null, null);
        }
        catch(Exception ex) {
            MainActivity.utils.mensagemExibir(context, "Erro", "Erro ao consultar o banco de dados");
        }

        startManagingCursor(cursor);
        // The signature takes to before from, but SimpleCursorAdapter expects from before to,
        // which is the order used here.
        ListAdapter adapter = new SimpleCursorAdapter(context, resuLayout, cursor, from, to);

        return adapter;

    }
}
