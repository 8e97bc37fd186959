/*
 * Loads the figure list and the child's chosen potential figure through the presenter and exposes
 * them as LiveData. loadPotentialFigure reads the figure id from the session. With an id, it
 * fetches that figure into selectedFigure and records whether it is special. Without one, it
 * fetches the list into figureList instead. pickDefaultFigure is a separate helper for choosing an
 * entry from such a list.
 */
package com.welranex.cognition.business_user.profiles.figure

import androidx.lifecycle.MutableLiveData

import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.welranex.cognition.common.http.bean.child.FigureListResultBo

import app.common.util.CollectionUtils
import app.network.callback.ResponseListener
import app.client.core.common.http.api.login.LoginPresenter
import app.util.UserSession

class FigureFragmentViewModel : BaseViewModel<LoginPresenter>() {
    var figureList = MutableLiveData<List<FigureBo>>()//全局维护人物形象列表的状态
    @JvmField var selectedFigure = MutableLiveData<FigureBo?>()//当前选中的人物
    @JvmField var isSpecialFigure = MutableLiveData<Boolean>(false)//当前人物是否是特殊形象

    /**
     * A figure counts as special when its id is in this list or its title is in specialTitles;
     * either match is enough.
     */
    val specialIds: ArrayList<String> = arrayListOf<String>(
        "2",
        "5",
    )
    val specialTitles: ArrayList<String> = arrayListOf<String>(
        "时间穿梭者",
        "飞球捕猎手",
    )

    fun loadFigureList() {
        // Failures are ignored, so figureList keeps its previous value.
        getBinding().loadFigureList(object : ResponseListener<FigureListResultBo> {
            override fun onSuccess(data: ResponseData<FigureListResultBo>?) {
                //把数据向上传递，好更新figureList
                figureList?.setValue(data?.getResult()?.getResult())
            }

            override fun onFailure(error: Throwable?, data: ResponseData<FigureListResultBo>?) {
            }
        })
    }


    /**
     * 处理从列表中选中默认形象
     */
    fun pickDefaultFigure(result: List<FigureBo>): FigureBo? {
        // Returns the first item whose isDefaultPotential is exactly true, with null counting as
        // false. Otherwise it returns the first item, and it returns null for an empty list.
        if (CollectionUtils.isListEmpty(result)) {
            return null
        }
        //有默认形象，选中
        result.forEach {
            if (it.isDefaultPotential == true) {
                return it
            }
        }
        //没有默认形象，就选择第一个
        return result[0]
    }

    /**
     * 加载潜意识形象
     */
    fun loadPotentialFigure() {
        var potentialImageId: String? = getPotentialImageId()
        // With no id, the list is requested and loadFigureDetail still runs with null, which only
        // resets isSpecialFigure to false.
        if (potentialImageId == null) {
            //加载人物形象列表
            loadFigureList()
        }
        //加载人物形象
        loadFigureDetail(potentialImageId)
    }

    fun getPotentialImageId(): String? {
        return UserSession.getCurrentChild()?.potentialImageId
    }

    fun loadFigureDetail(figureId: String?) {
        if (figureId == null) {
            isSpecialFigure.setValue(false)
            return;
        }
        getBinding().loadFigure(figureId, object : ResponseListener<FigureBo> {
            // A null result leaves both selectedFigure and isSpecialFigure unchanged.
            override fun onSuccess(data: ResponseData<FigureBo>?) {
                //把数据向上传递
                data?.getResult()?.let {
                    selectedFigure?.setValue(it)
                    isSpecialFigure.setValue(specialIds.contains(it.id) || specialTitles.contains(it.title))
                }

            }

            override fun onFailure(error: Throwable?, data: ResponseData<FigureBo>?) {
            }
        })

    }

    override fun getBindingClass(): Class<LoginPresenter>? {
        return LoginPresenter::class.java
    }
}
