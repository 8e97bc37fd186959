/*
 * Forms a tree of profiles: each node pairs a user with a summary and may hold child nodes of the
 * same type, so lists nest to any depth.
 */
package com.welranex.cognition.common.http.bean.profiles;

import com.welranex.cognition.base.http.bean.UserBean;
import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo;

import java.io.Serializable;
import java.util.List;

public class ProfilesListBo implements Serializable {

    /**
     * Serializing a node writes its whole subtree, so ChildSummaryInfo and UserBean must be
     * Serializable too.
     */
    private List<ProfilesListBo> children;
    private ChildSummaryInfo summary;
    private UserBean user;

    public List<ProfilesListBo> getChildren() {
        return children;
    }

    public ChildSummaryInfo getSummary() {
        return summary;
    }

    public UserBean getUser() {
        return user;
    }

    public void setChildren(List<ProfilesListBo> children) {
        this.children = children;
    }

    public void setSummary(ChildSummaryInfo summary) {
        this.summary = summary;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
