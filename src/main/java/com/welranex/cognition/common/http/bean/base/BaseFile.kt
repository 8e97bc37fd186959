package com.welranex.cognition.common.http.bean.base

import java.io.Serializable

/**
 * A local file to upload, with its MIME type.
 */
class BaseFile(val path: String?, val mimeType: String) : Serializable
