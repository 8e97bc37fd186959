/*
 * Holds one user's profile as a serializable bean of plain fields with getters and setters. Java
 * serialization of an instance also carries the TokenBean in childToken and the UserBean nested in
 * currentChild, which may have its own token and nested bean. A bean can therefore hold a second
 * user's data alongside its own. getGenderCn is the only accessor that computes its result: it
 * turns the stored userSex text into a localized label through the app's string resources.
 */
package com.welranex.cognition.base.http.bean;

import android.text.TextUtils;

import com.welranex.cognition.base.R;

import app.manager.AppInitializer;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * The four account flags are primitives, so a newly constructed bean reports false for each
     * until its setter runs.
     */
    private boolean accountNonExpired;
    private boolean accountNonLocked;

    private String address;
    private String authorities;
    private String birth;
    /**
     * Holds a token next to the user's other fields. getChildToken returns whatever was last set,
     * or null on a new bean.
     */
    private TokenBean childToken;
    private String classNo;

    private String createTime;
    private boolean credentialsNonExpired;

    //当前选择的孩子
    private UserBean currentChild;
    private int delFlag;
    private String edu;
    private boolean enabled;
    private String enmo;
    private String groupId;

    /**
     * Separate from the long userId below. No shown setter keeps the two in step, so they can hold
     * different numbers.
     */
    private int id;
    private String iconPath;
    private String mobile;
    private String occup;
    private String orderBy;

    private String parentId;

    private String parentUserId;
    private String password;
    private String potentialImageId;
    private String relationship;
    private String updateTime;

    private long userId;

    /**
     * userName and username are two distinct fields that differ only in case. getUserName and
     * getUsername read them separately, and setting one leaves the other unchanged.
     */
    private String userName;
    private String userSex;
    private int userType;
    private String username;

    public String getAddress() {
        return address;
    }

    public String getAuthorities() {
        return authorities;
    }

    public String getBirth() {
        return birth;
    }

    public TokenBean getChildToken() {
        return childToken;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored reference without copying, so changes made through it show in this
     * object. The result is null on a new bean.
     */
    public UserBean getCurrentChild() {
        return currentChild;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getEdu() {
        return edu;
    }

    public String getEnmo() {
        return enmo;
    }

    /**
     * Returns an empty string for a null or empty userSex. Otherwise the text is lowercased and
     * trimmed, so " Boy " becomes "boy" and yields the base_boy resource string. Any other value,
     * such as "male" or all spaces, falls through to "".
     */
    public String getGenderCn() {
        if (TextUtils.isEmpty(getUserSex()))
            return "";
        // The emptiness check above guarantees a non-null value here. Text made only of spaces
        // passes that check but trims to "", which matches neither branch.
        String gender = getUserSex().toLowerCase().trim();
        String cn = "";

        // The two checks are independent ifs. The normalized text can equal at most one of them,
        // so their order does not change the result.
        if (TextUtils.equals(gender, "boy")) {
            // Resolved through the application object from AppInitializer, so the label comes from
            // the app's resources for the current locale.
            cn = AppInitializer.getApplication().getString(R.string.base_boy);
        }

        if (TextUtils.equals(gender, "girl")) {
            cn = AppInitializer.getApplication().getString(R.string.base_girl);
        }

        return cn;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOccup() {
        return occup;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getPassword() {
        return password;
    }

    public String getPotentialImageId() {
        return potentialImageId;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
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

    public String getUsername() {
        return username;
    }

    public boolean isAccountNonExpired() {
        return accountNonExpired;
    }

    public boolean isAccountNonLocked() {
        return accountNonLocked;
    }

    public boolean isCredentialsNonExpired() {
        return credentialsNonExpired;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAccountNonExpired(boolean accountNonExpired) {
        this.accountNonExpired = accountNonExpired;
    }

    public void setAccountNonLocked(boolean accountNonLocked) {
        this.accountNonLocked = accountNonLocked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthorities(String authorities) {
        this.authorities = authorities;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setChildToken(TokenBean childToken) {
        this.childToken = childToken;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCredentialsNonExpired(boolean credentialsNonExpired) {
        this.credentialsNonExpired = credentialsNonExpired;
    }

    public void setCurrentChild(UserBean currentChild) {
        this.currentChild = currentChild;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnmo(String enmo) {
        this.enmo = enmo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOccup(String occup) {
        this.occup = occup;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPotentialImageId(String potentialImageId) {
        this.potentialImageId = potentialImageId;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Accepts any text. Only values that normalize to boy or girl give getGenderCn a non-empty
     * label.
     */
    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Writes the lowercase-n field, which getUserName never reads.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
