/*
 * Parcelable list item for one post, holding the poster, text, counters, flags, related ids and
 * picture URLs. Most fields have plain accessors, and isMultiPics and getPicCount derive from
 * pic_urls. writeToParcel and CREATOR must keep the same field order, and only part of the fields
 * are written, so a bean rebuilt from a Parcel has the rest at their defaults.
 */
package com.zenrolia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PPUHealthShareBean extends ItemBean implements Parcelable {

    public static final int V_TYPE_PERSONAL = 0;
    public static final int V_TYPE_ENTERPRISE = 1;
    public static final int V_TYPE_NONE = -1;

    /**
     * Package-private, so CREATOR and other classes in com.zenrolia.bean can assign them without
     * setters.
     */
    int ppu_uid;
    String ppu_icon;
    String ppu_name;
    String ppu_content;
    int ppu_fork;
    int ppu_up;
    int ppu_comment;
    boolean is_coll;
    boolean is_up;
    String ppu_raw_id;
    String ppu_raw_uid;
    String ppu_to_comment_id;
    String ppu_to_comment_uid;
    int ppu_user_id;

    public int getPpu_uid() {
        return ppu_uid;
    }

    public void setPpu_uid(int ppu_uid) {
        this.ppu_uid = ppu_uid;
    }

    public String getPpu_icon() {
        return ppu_icon;
    }

    public void setPpu_icon(String ppu_icon) {
        this.ppu_icon = ppu_icon;
    }

    public String getPpu_name() {
        return ppu_name;
    }

    public void setPpu_name(String ppu_name) {
        this.ppu_name = ppu_name;
    }

    public String getPpu_content() {
        return ppu_content;
    }

    public void setPpu_content(String ppu_content) {
        this.ppu_content = ppu_content;
    }

    public int getPpu_fork() {
        return ppu_fork;
    }

    public void setPpu_fork(int ppu_fork) {
        this.ppu_fork = ppu_fork;
    }

    public int getPpu_up() {
        return ppu_up;
    }

    public void setPpu_up(int ppu_up) {
        this.ppu_up = ppu_up;
    }

    public int getPpu_comment() {
        return ppu_comment;
    }

    public void setPpu_comment(int ppu_comment) {
        this.ppu_comment = ppu_comment;
    }

    public boolean is_coll() {
        return is_coll;
    }

    public void setIs_coll(boolean is_coll) {
        this.is_coll = is_coll;
    }

    public boolean is_up() {
        return is_up;
    }

    public void setIs_up(boolean is_up) {
        this.is_up = is_up;
    }

    public String getPpu_raw_id() {
        return ppu_raw_id;
    }

    public void setPpu_raw_id(String ppu_raw_id) {
        this.ppu_raw_id = ppu_raw_id;
    }

    public String getPpu_raw_uid() {
        return ppu_raw_uid;
    }

    public void setPpu_raw_uid(String ppu_raw_uid) {
        this.ppu_raw_uid = ppu_raw_uid;
    }

    public String getPpu_to_comment_id() {
        return ppu_to_comment_id;
    }

    public void setPpu_to_comment_id(String ppu_to_comment_id) {
        this.ppu_to_comment_id = ppu_to_comment_id;
    }

    /**
     * Private like the fields declared below it, and not written by writeToParcel, so it is null
     * after a Parcel round trip.
     */
    private String ppu_age;

    public String getPpu_age() {
        return ppu_age;
    }

    public void setPpu_age(String ppu_age) {
        this.ppu_age = ppu_age;
    }

    private boolean ppu_man;

    public boolean isPpu_man() {
        return ppu_man;
    }

    public void setPpu_man(boolean ppu_man) {
        this.ppu_man = ppu_man;
    }

    /**
     * Starts as an empty list, but the setter accepts any list, null included.
     */
    private ArrayList<String> big_pic_urls = new ArrayList<String>();

    public ArrayList<String> getBig_pic_urls() {
        return big_pic_urls;
    }

    public void setBig_pic_urls(ArrayList<String> big_pic_urls) {
        this.big_pic_urls = big_pic_urls;
    }

    public String getPpu_to_comment_uid() {
        return ppu_to_comment_uid;
    }

    public void setPpu_to_comment_uid(String ppu_to_comment_uid) {
        this.ppu_to_comment_uid = ppu_to_comment_uid;
    }

    private String ppu_create_time;

    public String getPpu_create_time() {
        return ppu_create_time;
    }

    public void setPpu_create_time(String ppu_create_time) {
        this.ppu_create_time = ppu_create_time;
    }

    private String ppu_location;

    public String getPpu_location() {
        return ppu_location;
    }

    public void setPpu_location(String ppu_location) {
        this.ppu_location = ppu_location;
    }

    /**
     * Starts empty; isMultiPics and getPicCount read it directly, so after setPic_urls(null) both
     * throw NullPointerException.
     */
    private ArrayList<String> pic_urls = new ArrayList<String>();

    public ArrayList<String> getPic_urls() {
        return pic_urls;
    }

    public void setPic_urls(ArrayList<String> pic_urls) {
        this.pic_urls = pic_urls;
    }

    /**
     * Example: an empty list or one URL gives false, two or more give true.
     */
    public boolean isMultiPics() {
        return pic_urls.size() > 1;
    }

    public int getPicCount() {
        return pic_urls.size();
    }

    public int getPpu_user_id() {
        return ppu_user_id;
    }

    public void setPpu_user_id(int ppu_user_id) {
        this.ppu_user_id = ppu_user_id;
    }

    @Override
    public String getListviewItemShowTime() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public String getCreated_at() {
        return null;
    }

    @Override
    public void setMills(long mills) {

    }

    @Override
    public long getMills() {
        return 0;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public long getIdLong() {
        return 0;
    }

    @Override
    public boolean isMiddleUnreadItem() {
        return false;
    }

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must follow the read order in CREATOR, since a Parcel is read back by position and a
     * write added or moved without its matching read shifts every later value. Only these fourteen
     * fields are written; ppu_age, ppu_man, ppu_create_time, ppu_location and both picture lists
     * come back as null, false and empty lists. flags is not read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ppu_uid);
        dest.writeString(ppu_icon);
        dest.writeString(ppu_name);
        dest.writeString(ppu_content);
        dest.writeInt(ppu_fork);
        dest.writeInt(ppu_up);
        dest.writeInt(ppu_comment);
        // Each boolean goes out as a one-element array, so the reader must pass an array of length
        // 1 to match.
        dest.writeBooleanArray(new boolean[]{is_coll});
        dest.writeBooleanArray(new boolean[]{is_up});
        dest.writeString(ppu_raw_id);
        dest.writeString(ppu_raw_uid);
        dest.writeString(ppu_to_comment_id);
        dest.writeString(ppu_to_comment_uid);
        dest.writeInt(ppu_user_id);
    }

    /**
     * Prints only icon, name, content, up and comment, under the label PPUListBean.
     */
    @Override
    public String toString() {
        return "PPUListBean{" +
                "ppu_icon='" + ppu_icon + '\'' +
                ", ppu_name='" + ppu_name + '\'' +
                ", ppu_content='" + ppu_content + '\'' +
                ", ppu_up=" + ppu_up +
                ", ppu_comment=" + ppu_comment +
                '}';
    }

    /**
     * Builds a bean with the no-argument constructor, so fields that are not read keep their
     * initial values, then reads values in exactly the order writeToParcel wrote them.
     */
    public static final Creator<PPUHealthShareBean> CREATOR = new Creator<PPUHealthShareBean>() {
        @Override
        public PPUHealthShareBean createFromParcel(Parcel source) {
            PPUHealthShareBean ppuListBean = new PPUHealthShareBean();
            ppuListBean.ppu_uid = source.readInt();
            ppuListBean.ppu_icon = source.readString();
            ppuListBean.ppu_name = source.readString();
            ppuListBean.ppu_content = source.readString();
            ppuListBean.ppu_fork = source.readInt();
            ppuListBean.ppu_up = source.readInt();
            ppuListBean.ppu_comment = source.readInt();
            // The length must equal the written length of 1, because Parcel compares the stored
            // length with the array passed in when reading a boolean array.
            boolean[] isColl = new boolean[1];
            source.readBooleanArray(isColl);
            ppuListBean.is_coll = isColl[0];
            boolean[] isUp = new boolean[1];
            source.readBooleanArray(isUp);
            ppuListBean.is_up = isUp[0];
            ppuListBean.ppu_raw_id = source.readString();
            ppuListBean.ppu_raw_uid = source.readString();
            ppuListBean.ppu_to_comment_id = source.readString();
            ppuListBean.ppu_to_comment_uid = source.readString();
            ppuListBean.ppu_user_id = source.readInt();
            return ppuListBean;
        }

        // Returns an array of the given size with every slot null, as Parcelable.Creator expects.
        @Override
        public PPUHealthShareBean[] newArray(int size) {
            return new PPUHealthShareBean[size];
        }
    };

}
