/*
 * Specializes CommonListWrap with WishRecordBo items and adds no members of its own.
 */
package com.welranex.cognition.common.http.bean.wish;

import com.welranex.cognition.common.http.bean.common.CommonListWrap;

public class WishRecordListBo extends CommonListWrap<WishRecordBo> {
}
