/*
 * View model that holds the context for media queries and two live values: folder lists posted by
 * FolderListFragment and file names posted by LoadFolderContentTask.
 */
package com.velbevel.ndplayer.viewmodels;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import lifecycle.*;

public final class AppViewModel extends ViewModel {
    public final Context context;
    public final LiveValue folderList = new LiveValue();
    public final LiveValue mediaList = new LiveValue();

    public AppViewModel(Context context) {
        this.context = context;
    }

    public static Uri contentUri(String type) {
        // Only "type_audio" selects audio; any other type, null included, selects video.
        return "type_audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }
}
