/*
 * Reads image entries from a SQLite database, data.db, that ships in the assets and is copied into
 * the app's database folder on first use. Each static query opens the database through
 * openDatabase, runs one parameterised select, collects the img column of every returned row into
 * a list and closes the cursor and database again, so no connection is held between calls. Queries
 * read the bzmodel table by type, page, tag or random order, and the txmodel table by page.
 */
package tai.mengzhu.circle.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tai.mengzhu.circle.App;

public class ModelDatabase {
    public static ArrayList<String> queryImagesByType(String type) {
        SQLiteDatabase database = new ModelDatabase().openDatabase(App.getContext());
        // At most 60 rows.
        Cursor cursor = database.rawQuery("select * from bzmodel where type=? limit 60", new String[]{type});
        ArrayList<String> images = new ArrayList<>();
        // moveToFirst is false for an empty result, so no rows give an empty list rather than an
        // error.
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        database.close();
        return images;
    }

    public static ArrayList<String> queryImagesByTypeAndPage(String type, int offset, int limit) {
        SQLiteDatabase database = new ModelDatabase().openDatabase(App.getContext());
        // In SQLite "limit a,b" takes the offset first and the row count second, so offset 20 and
        // limit 10 return the 21st to 30th matching rows; with no order by, the order is whatever
        // SQLite returns.
        Cursor cursor = database.rawQuery("select * from bzmodel where type = ? limit ?,?", new String[]{type, "" + offset, "" + limit});
        ArrayList<String> images = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return images;
    }

    public static ArrayList<String> queryRandomImages(int count) {
        SQLiteDatabase database = new ModelDatabase().openDatabase(App.getContext());
        // Ordering by random() gives a fresh sample of at most count rows on each call.
        Cursor cursor = database.rawQuery("select * from bzmodel order by random() limit ?", new String[]{"" + count});
        ArrayList<String> images = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return images;
    }

    public static ArrayList<String> queryImagesByTags(String tag, int offset, int limit) {
        SQLiteDatabase database = new ModelDatabase().openDatabase(App.getContext());
        // The tag is wrapped in % so it matches anywhere in the tags text, for example "cat"
        // matches "wildcat,dog"; a % or _ inside the tag also acts as a wildcard.
        Cursor cursor = database.rawQuery("select * from bzmodel where tags like ? limit ?,?", new String[]{"%" + tag + "%", "" + offset, "" + limit});
        ArrayList<String> images = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return images;
    }

    public static ArrayList<String> queryTxImages(int offset) {
        SQLiteDatabase database = new ModelDatabase().openDatabase(App.getContext());
        // Pages over txmodel with a fixed size of 50, so offset 100 returns rows 101 to 150.
        Cursor cursor = database.rawQuery("select * from txmodel  limit ?,50", new String[]{"" + offset});
        ArrayList<String> images = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                images.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return images;
    }

    public SQLiteDatabase openDatabase(Context context) {
        // Only the folder that getDatabasePath reports is used; the file path is rebuilt from it.
        String dirPath = context.getDatabasePath("data.db").getParent();
        String dbPath = dirPath + "/data.db";
        File file = new File(dbPath);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        // First run: copy the bundled database out of the assets
        File dir = new File(dirPath);
        Log.i("test", "pathStr=" + dir);
        // mkdir returns false when the folder already exists, and the result is only logged.
        Log.i("test", dir.mkdir() ? "创建成功" : "创建失败");
        try {
            InputStream inputStream = context.getAssets().open("data.db");
            Log.i("test", "" + inputStream);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // The copy stops at end of stream (-1) and also on a zero-length read.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            // Calling itself again now finds the copied file and opens it through the branch
            // above.
            return openDatabase(context);
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is deleted so a later call starts the copy again, and the
            // caller receives null.
            file.delete();
            return null;
        }
    }
}
