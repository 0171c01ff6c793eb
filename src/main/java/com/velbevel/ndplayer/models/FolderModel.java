/*
 * Parcelable description of one media folder (its media type, display name and bucket id), passed
 * between screens as an intent extra.
 */
package com.velbevel.ndplayer.models;

import android.os.*;

public record FolderModel(String type, String folderName, String folderId) implements Parcelable {
    public static final Creator<FolderModel> CREATOR = new Creator<FolderModel>() {
        @Override
        public FolderModel createFromParcel(Parcel in) {
            // Reads the three strings in the order writeToParcel writes them; changing either
            // order breaks the other.
            return new FolderModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public FolderModel[] newArray(int size) {
            return new FolderModel[size];
        }
    };

    public String getType() {
        return this.type;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public String getFolderId() {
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
