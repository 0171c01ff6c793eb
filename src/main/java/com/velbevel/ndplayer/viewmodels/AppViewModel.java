package com.velbevel.ndplayer.viewmodels;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.*;

public final class AppViewModel extends w0_2 {
    public final Context context;
    public final b0_2 folderList = new b0_2();
    public final b0_2 mediaList = new b0_2();

    public AppViewModel(Context context) {
        this.context = context;
    }

    public static Uri contentUri(String type) {
        return "type_audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }
}
