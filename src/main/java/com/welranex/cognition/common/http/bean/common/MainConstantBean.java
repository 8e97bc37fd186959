/*
 * Holds the two main-screen constant lists, relation types and class types, each a list of
 * ConstantItemBean, and passes them through a Parcel as typed lists. CommonConstantsBo reads these
 * lists through the getters when it looks up an entry by key.
 */
package com.welranex.cognition.common.http.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页全局公共常量
 */

public class MainConstantBean implements Parcelable {
    private List<ConstantItemBean> relationType;
    private List<ConstantItemBean> classType;

    /**
     * Reads relationType then classType, matching the order in writeToParcel. A list written as
     * null comes back as null, which the lookups in CommonConstantsBo treat as empty.
     */
    public MainConstantBean(Parcel in) {
        relationType = in.createTypedArrayList(ConstantItemBean.CREATOR);
        classType = in.createTypedArrayList(ConstantItemBean.CREATOR);
    }

    public List<ConstantItemBean> getClassType() {
        return classType;
    }

    public List<ConstantItemBean> getRelationType() {
        return relationType;
    }

    public void setClassType(List<ConstantItemBean> classType) {
        this.classType = classType;
    }

    public void setRelationType(List<ConstantItemBean> relationType) {
        this.relationType = relationType;
    }

    public static final Parcelable.Creator<MainConstantBean> CREATOR
            = new Parcelable.Creator<MainConstantBean>() {
        public MainConstantBean createFromParcel(Parcel in) {
            return new MainConstantBean(in);
        }

        public MainConstantBean[] newArray(int size) {
            return new MainConstantBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(relationType);
        dest.writeTypedList(classType);
    }
}
