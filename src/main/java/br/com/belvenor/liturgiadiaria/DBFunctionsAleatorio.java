/*
 * Wraps a table query in a SimpleCursorAdapter that fills one row of the given layout per result,
 * so a list can show the rows filtered by db_query and ordered by db_order.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

public class DBFunctionsAleatorio extends Activity{
	
	@SuppressWarnings("deprecation")
	public ListAdapter getData(Context context, int layout, SQLiteDatabase myDataBase,
    		String db_table, String[] db_col, String db_query, int[] to, String[] from, String db_order){
		Cursor mCursor = null;
	    
		try{
	    	// If the query throws, the error is shown and mCursor stays null, so the adapter is empty.
	    	mCursor = myDataBase.query(db_table, db_col, db_query, null, null, null, db_order);
		}catch(Exception e){
			MainActivity.utils.mensagemExibir(context, "Erro", "Erro ao consultar o banco de dados");
		}
	        
	    startManagingCursor(mCursor);      
	    // from[i] names the column shown in view to[i], so both arrays need the same length and
	    // each column must be among the queried ones.
	    CursorAdapter mCursorAdapter = new SimpleCursorAdapter(context,layout, mCursor, from, to);  
	        
		return mCursorAdapter;
	}
}
