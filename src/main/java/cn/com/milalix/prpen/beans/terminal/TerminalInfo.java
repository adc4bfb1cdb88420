/*
 * Device status holder that can be passed between Android components. writeToParcel writes the ten
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * is how Android rebuilds instances. Only alias and link can be changed after creation.
 */
package cn.com.milalix.prpen.beans.terminal;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalInfo implements Parcelable {
    private long id;
    private String alias;
    private String sn;
    private String mac;
    private String firm;
    private int battery;
    private String currentCap;
    private String totalCap;
    private int wifi;
    private int link;

    /**
     * No-argument constructor, so reflective readers such as Gson can create instances directly.
     */
    public TerminalInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in one without the
     * other shifts every later value.
     */
    TerminalInfo(Parcel in) {
        id = in.readLong();
        alias = in.readString();
        sn = in.readString();
        mac = in.readString();
        firm = in.readString();
        battery = in.readInt();
        currentCap = in.readString();
        totalCap = in.readString();
        wifi = in.readInt();
        link = in.readInt();
    }

    public long getId() {
        return this.id;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getSn() {
        return this.sn;
    }

    public String getMac() {
        return this.mac;
    }

    public String getFirm() {
        return this.firm;
    }

    public int getBattery() {
        return this.battery;
    }

    public String getCurrentCap() {
        return this.currentCap;
    }

    public String getTotalCap() {
        return this.totalCap;
    }

    public int getWifi() {
        return this.wifi;
    }

    public int getLink() {
        return this.link;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(alias);
        dest.writeString(sn);
        dest.writeString(mac);
        dest.writeString(firm);
        dest.writeInt(battery);
        dest.writeString(currentCap);
        dest.writeString(totalCap);
        dest.writeInt(wifi);
        dest.writeInt(link);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel TerminalInfo.
     */
    public static final Creator<TerminalInfo> CREATOR = new Creator<TerminalInfo>() {
        @Override
        public TerminalInfo createFromParcel(Parcel in) {
            return new TerminalInfo(in);
        }

        @Override
        public TerminalInfo[] newArray(int size) {
            return new TerminalInfo[size];
        }
    };

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setLink(int link) {
        this.link = link;
    }
}
