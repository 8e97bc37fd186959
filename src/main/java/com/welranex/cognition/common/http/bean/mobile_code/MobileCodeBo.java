package com.welranex.cognition.common.http.bean.mobile_code;

import java.util.List;

/**
 * One letter group of the area-code list: the letter and its countries.
 */
public class MobileCodeBo {

    private String groupKey;

    private List<CountryBo> groupList;

    public String getGroupKey() {
        return groupKey;
    }

    public List<CountryBo> getGroupList() {
        return groupList;
    }
}
