/*
 * Update check result with a hasNew int flag, new version, content text and document, passable as
 * a Parcelable.
 */
package cn.com.milalix.prpen.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
    private int hasNew;
    private String newver;
    private String content;
    private String document;

    public UpdateInfo() {
    }

    /**
     * Reads in the order writeToParcel writes, an int and then three strings; both methods must
     * change together.
     */
    UpdateInfo(Parcel in) {
        hasNew = in.readInt();
        newver = in.readString();
        content = in.readString();
        document = in.readString();
    }

    public int getHasNew() {
        return this.hasNew;
    }

    public String getNewver() {
        return this.newver;
    }

    public String getContent() {
        return this.content;
    }

    public String getDocument() {
        return this.document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasNew);
        dest.writeString(newver);
        dest.writeString(content);
        dest.writeString(document);
    }

    /**
     * Android rebuilds the object through this CREATOR, and newArray serves typed arrays.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
