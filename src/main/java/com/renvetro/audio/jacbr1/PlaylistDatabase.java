package com.renvetro.audio.jacbr1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Each playlist is its own table, named by the playlist name in double quotes, with song and
 * path text columns.
 */
public class PlaylistDatabase {
	
    private PlaylistDbHelper helper;
    /**
     * The connection is static and shared by all instances. open must run before insert, query,
     * delete or drop.
     */
    public static SQLiteDatabase database;
    public static ContentValues values;
    private static String createSql;
    

	public PlaylistDatabase(Context context) {
		helper = new PlaylistDbHelper(context);
        
	}
	
    public long insertSong(String playlist, String songTitle, String filePath) {
        	values = new ContentValues();
        	values.put("song", songTitle);
        	values.put("path", filePath);
            // insertOrThrow throws SQLException on failure, for example when the table does not
            // exist.
            return database.insertOrThrow(table(playlist), null, values);
        } 
    
    public Cursor querySongs(String playlist) {
    	return database.query(table(playlist),  new String[] {"song", "path"}, null, null, null, null, null);
    }
    
	public PlaylistDatabase open() {
		database = helper.getWritableDatabase();
		return this;
	} 
	
	public void deleteSong(String playlist, String filePath)
	{
		// Deletes every row in that playlist whose path matches, not just one.
		database.delete(table(playlist), "path=?", new String[] {String.valueOf(filePath)});
	}
 	
	public void close() {
        helper.close();
    }
	
	public void dropTable(String tableName)
	   {

		   String dropSql = 	   "drop table " + table(tableName);
		   try {
		      // Failures are logged and swallowed, so dropping a missing table does not throw.
		      database.execSQL(dropSql);
		   } catch (SQLException e) {

		      Log.e("dropTable()Error! : " , e.toString());
		      

		   }
	   }
	
	public Cursor listTables() {
		// Lists every table, including the android_metadata table Android adds, not only
		// playlists.
		return database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
	}
	
	public void createTable(String newTableName) {
	       createSql = "CREATE TABLE "+table(newTableName)+
	       "(" +
	             "song Text not null," + "path text not null"+
	       ")";

	    // Throws SQLException if the table already exists. AddItemClickListener checks for
	    // duplicate names, in any letter case, before calling this.
	    database.execSQL(createSql);
	}

	/** A name can't be a parameter, so it is quoted, with each quote inside it doubled. */
	private static String table(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

}
