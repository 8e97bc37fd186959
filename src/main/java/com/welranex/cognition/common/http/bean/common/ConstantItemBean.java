/*
 * One key/value constant entry, with an id and optional parent and child type strings, that can
 * travel through a Parcel and serve as a picker item. As a picker item it shows confValue as its
 * text and gives no top text. Lookups in CommonConstantsBo match entries on confKey.
 */
package com.welranex.cognition.common.http.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class ConstantItemBean implements Parcelable, IPickerViewData {
    private long id;
    private String confKey;
    private String confValue;

    public ConstantItemBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, confKey, confValue,
     * childType, parentType. A new field must be appended at the same position in both methods.
     */
    public ConstantItemBean(Parcel in) {
        id = in.readLong();
        confKey = in.readString();
        confValue = in.readString();
        childType = in.readString();
        parentType = in.readString();
    }

    public String getChildType() {
        return childType;
    }

    private String childType;
    private String parentType;

    /**
     * Leaves id at 0 and childType and parentType as null.
     */
    public ConstantItemBean(String confKey, String confValue) {
        this.confKey = confKey;
        this.confValue = confValue;
    }

    public String getConfKey() {
        return confKey;
    }

    public String getConfValue() {
        return confValue;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    public void setConfValue(String confValue) {
        this.confValue = confValue;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public static final Parcelable.Creator<ConstantItemBean> CREATOR
            = new Parcelable.Creator<ConstantItemBean>() {
        public ConstantItemBean createFromParcel(Parcel in) {
            return new ConstantItemBean(in);
        }

        public ConstantItemBean[] newArray(int size) {
            return new ConstantItemBean[size];
        }
    };

    @Override
    public String getPickerViewText() {
        return confValue;
    }

    @Override
    public String getPickerViewTopText() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(confKey);
        dest.writeString(confValue);
        dest.writeString(childType);
        dest.writeString(parentType);
    }
}
