package com.welranex.cognition.common.http.bean.medal;

import com.welranex.cognition.common.http.bean.common.CommonListWrap;

/**
 * 我的勋章
 */
public class MedalWallResultBo extends CommonListWrap<MedalItemBo> {

}
