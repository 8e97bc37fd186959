package com.welranex.cognition.common.http.bean.wish;

import com.welranex.cognition.common.http.bean.common.CommonListWrap;

/**
 * One page of the child's wishes.
 */
public class WishListResultBo extends CommonListWrap<WishDetailBo> {
}
