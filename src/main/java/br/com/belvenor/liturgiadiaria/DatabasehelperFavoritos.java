package br.com.belvenor.liturgiadiaria;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This uses the same asset-copy scheme as Databasehelper, but an existing file is kept, so
 * favourites stored in it survive createDatabase.
 */
public class DatabasehelperFavoritos extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "db_favoritos.db";
	public static final int DATABASE_VERSION_old = 0;
	/**
	 * This evaluates to 1. SQLiteOpenHelper sends a stored version of 0 to onCreate, so onUpgrade
	 * runs only once this constant is raised.
	 */
	public static final int DATABASE_VERSION = DATABASE_VERSION_old+1;

	private final Context myContext;

	public SQLiteDatabase myDataBase;

	public DatabasehelperFavoritos(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
	}

	public void createDatabase() throws IOException {
		
		if(checkDataBase()){
			// An existing file is only logged here. Unlike Databasehelper, nothing is upgraded or
			// deleted, so the file is never replaced by this method.
			Log.v("DB Exists", "db exists");
		}
		
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			//By calling this method an empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with our database.
			this.getReadableDatabase();
			try {
				// The helper's handle is closed before the file it just created is overwritten.
				this.close();
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}
	
	private boolean checkDataBase() {
		//The Android's default system path of your application database.

		boolean checkdb = false;
		try {
			String myPath = myContext.getDatabasePath(DATABASE_NAME).toString();
			File dbfile = new File(myPath);
			// Existence alone decides this, so even an empty file counts as present and is not
			// copied again.
			checkdb = dbfile.exists();
		} catch (SQLiteException e) {
			//database does't exist yet.
		}
		return checkdb;
	}
	
	/**
    * Copies your database from your local assets-folder to the just created empty
    * database in the system folder, from where it can be accessed and handled.
    * This is done by transfering ByteStream.
    **/
    private void copyDataBase() throws IOException {
    	String outFileName = myContext.getDatabasePath(DATABASE_NAME).toString();
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	myInput.close();
    	myOutput.flush();
    	myOutput.close();
    }
    
    public void db_delete()
    {
      File file = new File(myContext.getDatabasePath(DATABASE_NAME).toString());
      if(file.exists()){
          file.delete();
          System.out.println("delete database file.");
      }
    }

	public void openDatabase() throws SQLException {
		//Open the database
		String myPath = myContext.getDatabasePath(DATABASE_NAME).toString();
		// This opens the file directly, outside the helper's version checks. closeDataBase closes
		// it.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public synchronized void closeDataBase() throws SQLException {
		    if(myDataBase != null)
		    	myDataBase.close();
		    super.close();
	}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
			// Raising DATABASE_VERSION makes this delete the favourites file along with everything
			// in it.
			if (newVersion > oldVersion) {
				Log.v("Database Upgrade", "Database version higher than old.");
				db_delete();
			}
		}
}
