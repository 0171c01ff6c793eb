import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.*;

/**
 * Stand-in for the device's media store (authority "media"): scans the folder named by the system
 * property media.dir into an in-memory table, one bucket per folder, video and audio by extension,
 * and answers queries with the caller's projection, selection, arguments and order.
 */
public final class MediaStoreStub extends ContentProvider {
    static final List<String> VIDEO = List.of("mp4", "mkv", "avi", "webm", "3gp");
    static final List<String> AUDIO = List.of("mp3", "m4a", "wav", "ogg", "flac");
    final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override
    public boolean onCreate() {
        this.db.execSQL("CREATE TABLE media (kind, _display_name, bucket_id, bucket_display_name, date_added, _size)");
        scan(new File(System.getProperty("media.dir", "")));
        return true;
    }

    void scan(File dir) {
        for (File file : Objects.requireNonNullElse(dir.listFiles(), new File[0])) {
            String extension = file.getName().replaceAll(".*\\.", "").toLowerCase();
            String kind = VIDEO.contains(extension) ? "video" : AUDIO.contains(extension) ? "audio" : null;
            if (file.isDirectory()) {
                scan(file);
            } else if (kind != null) {
                this.db.execSQL("INSERT INTO media VALUES (?, ?, ?, ?, ?, ?)", new Object[] {kind, file.getName(),
                        String.valueOf(dir.getAbsolutePath().hashCode()), dir.getName(), file.lastModified() / 1000, file.length()});
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<String> all = new ArrayList<>(List.of(uri.getPathSegments().contains("video") ? "video" : "audio"));
        all.addAll(Arrays.asList(Objects.requireNonNullElse(args, new String[0])));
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
