import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's media store (authority "media"): scans the folder named by the system
 * property media.dir into an in-memory table, one bucket per folder, video and audio by extension,
 * and answers queries with the caller's projection, selection, arguments and order.
 */
public final class MediaStoreStub extends ContentProvider {
    static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "avi", "3gp", "webm", "mov");
    static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "wav", "ogg", "flac", "aac");
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        this.db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE media (kind TEXT, _display_name TEXT, bucket_id TEXT,"
                        + " bucket_display_name TEXT, date_added INTEGER, _size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        String dir = System.getProperty("media.dir");
        if (dir != null) {
            scan(new File(dir));
        }
        return true;
    }

    void scan(File dir) {
        File[] files = dir.listFiles();
        for (File file : files != null ? files : new File[0]) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            String kind = VIDEO.contains(extension) ? "video" : AUDIO.contains(extension) ? "audio" : null;
            if (file.isDirectory()) {
                scan(file);
            } else if (kind != null) {
                ContentValues values = new ContentValues();
                values.put("kind", kind);
                values.put("_display_name", name);
                values.put("bucket_id", String.valueOf(dir.getAbsolutePath().hashCode()));
                values.put("bucket_display_name", dir.getName());
                values.put("date_added", file.lastModified() / 1000);
                values.put("_size", file.length());
                this.db.insert("media", null, values);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        ArrayList<String> all = new ArrayList<>();
        all.add(uri.getPathSegments().contains("video") ? "video" : "audio");
        all.addAll(Arrays.asList(args != null ? args : new String[0]));
        String where = "kind = ?" + (selection != null ? " AND (" + selection + ")" : "");
        return this.db.query("media", projection, where, all.toArray(new String[0]), null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
