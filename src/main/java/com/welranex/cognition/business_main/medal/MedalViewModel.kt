/*
 * Holds the medal data for the wall and detail screens and loads it through the MedalModel
 * binding. Both load methods pass anonymous ResponseListener callbacks, and these post the result
 * list into LiveData for the activities to observe. loadWallPage keeps pageIndex and firstPage in
 * step with refresh and load-more requests. The lookup helpers read the current LiveData value and
 * fall back to 0 or null instead of throwing.
 */
package com.welranex.cognition.business_main.medal

import androidx.lifecycle.MutableLiveData
import app.medal.MedalModel
import app.network.callback.ResponseListener
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.medal.MedalItemBo
import com.welranex.cognition.common.http.bean.medal.MedalWallResultBo

class MedalViewModel : BaseViewModel<MedalModel>() {

    /**
     * One-based number of the wall page last requested, shared by loadWallPage and its failure
     * callback.
     */
    private var pageIndex = 1

    /**
     * Holds the flag from the latest loadWallPage call, so the wall observer can tell a refresh
     * batch from a load-more batch.
     */
    private var firstPage = true
    //翻页时页面是否存在滑动偏移的标志
    private val pageOffsetFlag = MutableLiveData(true)

    private val winStatus = MutableLiveData<Boolean>()

    private val wallMedals = MutableLiveData<List<MedalItemBo>>()

    private val detailMedals = MutableLiveData<List<MedalItemBo>>()

    fun getDetailMedals(): MutableLiveData<List<MedalItemBo>> = detailMedals

    fun getPageOffsetFlag(): MutableLiveData<Boolean> {
        return pageOffsetFlag
    }

    fun getWinStatus(): MutableLiveData<Boolean> = winStatus


    public fun getWallMedals(): MutableLiveData<List<MedalItemBo>> = wallMedals

    fun loadMedalDetail(level: String?, medalType: String?) {
        binding.loadMedalDetail(
            level,
            medalType,
            object : ResponseListener<List<MedalItemBo>> {
                override fun onSuccess(responseData: ResponseData<List<MedalItemBo>>?) {
                    // postValue allows the callback to run off the main thread; a missing result
                    // posts null, which the detail observer skips.
                    getDetailMedals().postValue(responseData?.result)
                }

                // A failed detail load leaves the previous detailMedals value unchanged.
                override fun onFailure(
                    throwable: Throwable?,
                    responseData: ResponseData<List<MedalItemBo>>?
                ) {

                }

            })
    }

    /**
     * For example, after pages 1 and 2 have loaded, pageIndex is 2 and a load more asks for 3; if
     * that fails, the index drops back to 2, so a retry asks for 3 again.
     */
    fun loadWallPage(flag: Boolean) {
        firstPage = flag
        if (firstPage) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        binding.loadMedalWall(
            pageIndex,
            20,
            object : ResponseListener<MedalWallResultBo> {
                override fun onSuccess(responseData: ResponseData<MedalWallResultBo>?) {
                    getWallMedals().postValue(responseData?.result?.records)
                }

                override fun onFailure(
                    throwable: Throwable?,
                    responseData: ResponseData<MedalWallResultBo>?
                ) {
                    // A failed refresh keeps the index at 1, and the guard stops it going below 1.
                    if (!flag && pageIndex > 1) {
                        pageIndex--
                    }
                }

            })
    }

    fun isFirstPage() = firstPage


    override fun getBindingClass(): Class<MedalModel> {
        return MedalModel::class.java
    }

    /**
     * 根据勋章等级查找其在详情列表中的位置
     */
    fun findPositionByLevel(level: Int): Int {
        // The return inside the inline mapIndexed exits the whole function, giving the first
        // match; levels [1, 2, 3] with level 3 give 2. A missing list, no match or an exception
        // gives 0.
        try {
            detailMedals.value?.let {
                it.mapIndexed { index, medalItemBo ->
                    if (medalItemBo.levelNumber == level) return index
                }
            }
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * A null list gives null, and an out-of-range index throws inside the try, so it also gives
     * null.
     */
    fun getDetailMedal(index: Int): MedalItemBo? {
        try {
            detailMedals.value?.let {
                return it[index]
            }
        } catch (e: Exception) {

        }
        return null
    }

    fun getWallMedal(position: Int): MedalItemBo? {
        try {
            wallMedals.value?.let {
                return it[position]
            }
        } catch (e: Exception) {

        }
        return null
    }
}
