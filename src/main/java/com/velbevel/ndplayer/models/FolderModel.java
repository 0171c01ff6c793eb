package com.velbevel.ndplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media-store folder (bucket) of one type, handed from the folder list to DetailActivity.
 */
public final class FolderModel implements Parcelable {
    public static final Creator<FolderModel> CREATOR = new Creator<FolderModel>() {
        @Override
        public FolderModel createFromParcel(Parcel in) {
            return new FolderModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public FolderModel[] newArray(int size) {
            return new FolderModel[size];
        }
    };

    public final String type;
    public final String folderName;
    public final String folderId;

    public FolderModel(String type, String folderName, String folderId) {
        this.type = type;
        this.folderName = folderName;
        this.folderId = folderId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getFolderName() {
        return this.folderName;
    }

    public final String getFolderId() {
        return this.folderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.type);
        out.writeString(this.folderName);
        out.writeString(this.folderId);
    }
}
