/*
 * Keeps the child list in a memory cache backed by a disk cache under the key "child_list", and
 * reads common constants from the memory cache only.
 */
package app.util

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo

object ProfileCache {

    /**
     * 存储孩子列表
     */
    @JvmStatic
    fun saveChildList(childList: ProfilesListBo? ) {
        // A null list is ignored, so saving never clears an earlier entry.
        childList?.let {
            CacheMemoryUtils.getInstance().put("child_list", it)
            CacheDiskUtils.getInstance().put("child_list", it)
        }
    }
    /**
     * 获取孩子列表
     */
    @JvmStatic
    fun loadChildList(): ProfilesListBo? {
        return try {
            CacheMemoryUtils.getInstance().get("child_list") as ProfilesListBo? ?: run {
                // On a memory miss, the disk copy is read and put back into memory. When the disk
                // holds nothing, the non-null cast throws and the catch returns null.
                val fromDisk = CacheDiskUtils.getInstance().getSerializable("child_list") as ProfilesListBo
                CacheMemoryUtils.getInstance().put("child_list", fromDisk)
                fromDisk
            }
        } catch (e: Exception) {
            null
        }
    }
    @JvmStatic
    fun loadCommonConstants(): CommonConstantsBo? {
        return CacheMemoryUtils.getInstance().get("common_constants") as CommonConstantsBo? ?: run {
            val fromMemory = CacheMemoryUtils.getInstance().get("common_constants") as CommonConstantsBo?
            CacheMemoryUtils.getInstance().put("common_constants", fromMemory)
            fromMemory
        }
    }
}
