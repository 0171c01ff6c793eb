/*
 * Fills in-memory video and audio tables from a recursive scan of media.dir, one bucket per
 * folder.
 */
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.*;

/** Stand-in for the media store: the media under -Dmedia.dir, a bucket per folder. */
public final class MediaStoreStub extends ContentProvider {
    final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override
    public boolean onCreate() {
        for (String kind : List.of("video", "audio")) {
            this.db.execSQL("CREATE TABLE " + kind + " (_display_name, bucket_id, bucket_display_name, date_added)");
        }
        scan(new File(System.getProperty("media.dir", "")));
        return true;
    }

    void scan(File dir) {
        for (File file : Objects.requireNonNullElse(dir.listFiles(), new File[0])) {
            String name = file.getName();
            String kind = name.matches(".*\\.(mp4|mkv|avi|webm)") ? "video" : name.matches(".*\\.(mp3|m4a|ogg|wav)") ? "audio" : null;
            if (file.isDirectory()) {
                scan(file);
            } else if (kind != null) {
                this.db.execSQL("INSERT INTO " + kind + " VALUES (?, ?, ?, ?)", new Object[] {name, "" + dir.getAbsolutePath().hashCode(), dir.getName(), file.lastModified() / 1000});
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return this.db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts nothing and returns null, unlike the platform media store.
     */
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
