package com.welranex.cognition.common.http.bean.message;

import com.welranex.cognition.common.http.bean.common.CommonListWrap;

/**
 * 消息记录封装
 */
public class MessageCenterListBo extends CommonListWrap<MessageCenterBo> {

}
