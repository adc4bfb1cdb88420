/*
 * Title and content of a push message, passable as a Parcelable.
 */
package cn.com.milalix.prpen.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {
    private String title;
    private String content;

    public PushMessage() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, title then content; changing one order
     * without the other swaps the two fields.
     */
    PushMessage(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
