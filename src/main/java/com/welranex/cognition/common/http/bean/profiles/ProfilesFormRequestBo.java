/*
 * Carries the values of a profile form, such as name, sex, birth, relationship, class number, icon
 * path and the user and parent ids, in public fields that also have getters and setters.
 * Serializers that honour the transient modifier leave those fields out. So the selected class and
 * relation items, the title and userType stay with the in-memory object only. The two static int
 * codes tag a header item type and a body item type.
 */
package com.welranex.cognition.common.http.bean.profiles;

import com.welranex.cognition.common.http.bean.common.ConstantItemBean;

public class ProfilesFormRequestBo {
    public String iconPath;
    public String userName;
    public String userSex;
    public String birth;
    public String relationship;
    public String classNo;
    public String path;
    /**
     * classType and relationType hold whole ConstantItemBean selections next to the String fields
     * classNo and relationship; nothing here keeps the two sides in step, so callers must update
     * both.
     */
    public transient ConstantItemBean classType;
    public transient ConstantItemBean relationType;
    public transient CharSequence title;
    public String userId;
    public String parentId;
    public transient int userType;

    /**
     * potentialImageId is the only private field and is reached only through its getter and
     * setter.
     */
    private String potentialImageId;

    public static final transient int ITEM_TYPE_PROFILE_FORM_HEADER = 1002;
    public static final transient int ITEM_TYPE_PROFILE_FORM_BODY = 1003;

    public String getBirth() {
        return birth;
    }

    public String getClassNo() {
        return classNo;
    }

    public ConstantItemBean getClassType() {
        return classType;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public String getPotentialImageId() {
        return potentialImageId;
    }

    public ConstantItemBean getRelationType() {
        return relationType;
    }

    public String getRelationship() {
        return relationship;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public int getUserType() {
        return userType;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Alias of setBirth: both write the same birth field, so whichever call runs last wins.
     */
    public void setBirthday(String birth) {
        this.birth = birth;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public void setClassType(ConstantItemBean classType) {
        this.classType = classType;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPotentialImageId(String potentialImageId) {
        this.potentialImageId = potentialImageId;
    }

    public void setRelationType(ConstantItemBean relationType) {
        this.relationType = relationType;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
