/*
 * Holds the form state for creating or editing a wish as LiveData, fills it from a fetched wish,
 * checks it and sends it through the WishClient binding. In edit mode, loadWishDetail stores the
 * fetched wish in wishDetail and passes it to populateFromDetail, which copies its fields into the
 * form fields. validateInput gates submission, and submitWish then builds a WishDetailBo and calls
 * updateWish or addWish. The exchange type moves between the TYPE_ constants here and the relType
 * strings "EF", "MEDAL" and "FIGURE" used in the wish. The medal list is loaded on its own through
 * loadMedalFigure or fetchMedalIfMissing.
 */
package com.welranex.cognition.business_main.wish.create

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.common.util.ParseUtils
import app.log2.LogUtil
import app.manager.AppInitializer
import app.network.callback.ResponseListener
import app.data.UserSession
import app.client.core.common.event.model.EmptyModel
import app.wish.WishClient
import app.text.span.ResSpanUtils
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.welranex.cognition.common.http.bean.medal.MedalItemBo
import com.welranex.cognition.common.http.bean.wish.MedalFigureResultBo
import com.welranex.cognition.common.http.bean.wish.WishDetailBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel
import org.greenrobot.eventbus.EventBus

class WishCreateViewModel : PictureAudioViewModel<WishClient>() {

    /**
     * Values held by selectedType. populateFromDetail maps relType onto them, and submitWish maps
     * them back to relType strings.
     */
    companion object {
        const val TYPE_ENERGY = 1
        const val TYPE_MEDAL = 2
        const val TYPE_FIGURE = 3
    }

    /**
     * Read only in populateFromDetail. When true, task ids and the linked medal or figure are not
     * restored from the loaded wish.
     */
    var isEditing = false

    // 愿望主体字段
    val desireName = MutableLiveData<String>()
    /**
     * Kept as text and starts at "0". validateInput parses it with ParseUtils.parseInt, and
     * submitWish converts it with toLong.
     */
    val efbAmount = MutableLiveData<String>("0")
    /**
     * Filled by splitting the wish's comma-separated taskIds on load and joined back with commas
     * on submit, so "a,b" becomes ["a","b"] and back again.
     */
    val taskIds = MutableLiveData<List<String>>()

    /**
     * A value other than a TYPE_ constant, or null, skips the type checks in validateInput and
     * leaves the exchange fields untouched in submitWish.
     */
    val selectedType = MutableLiveData<Int>()

    val submitResult = MutableLiveData<Any>()

    val loading2 = MutableLiveData<Boolean>()

    // 形象选择
    val figure = MutableLiveData<FigureBo>()

    /**
     * Filled only for figure wishes and sent unchanged as relCondition, separate from the level
     * stored in the FigureBo.
     */
    val relCondition = MutableLiveData<String>()

    // 奖章选择
    val medalItem = MutableLiveData<MedalItemBo>()

    // 奖章结果
    val medalFigureResult = MutableLiveData<MedalFigureResultBo>()

    // 编辑模式：加载的原愿望详情
    val wishDetail = MutableLiveData<WishDetailBo>()

    /**
     * Lazy, so each resource string is looked up on first use rather than at construction.
     */
    val createSuccessMessage by lazy { ResSpanUtils.getResString(com.welranex.cognition.common.R.string.common_create_success) }

    val updateSuccessMessage by lazy { ResSpanUtils.getResString(com.welranex.cognition.common.R.string.common_update_success) }

    val nameEmptyMessage by lazy { ResSpanUtils.getResString(R.string.wish_name_not_empty) }

    val coinEmptyMessage by lazy { ResSpanUtils.getResString(R.string.wish_coin_not_empty) }

    val medalEmptyMessage by lazy { ResSpanUtils.getResString(R.string.wish_medal_not_empty) }

    val potentialEmptyMessage by lazy { ResSpanUtils.getResString(R.string.wish_potential_not_empty) }

    // ========== Getters ==========
    val desireNameLive get() = desireName
    val efbAmountLive get() = efbAmount
    val taskIdsLive get() = taskIds
    val submitResultLive get() = submitResult
    val selectedTypeLive get() = selectedType
    val figureLive get() = figure
    val relConditionLive get() = relCondition
    val medalItemLive get() = medalItem
    val medalFigureResultLive get() = medalFigureResult
    val wishDetailLive get() = wishDetail
    val loadingLive get() = loading2

    /**
     * Returns 0 when no figure is chosen, otherwise the next level capped at 99. Level 5 gives 6,
     * and level 99 gives minOf(99, 100) = 99.
     */
    fun getNextLevel(): Int {
        val fig = figure.value ?: return 0
        return minOf(99, fig.levelNumber + 1)
    }

    // ========== 数据加载 ==========

    fun loadMedalFigure() {
        // postValue lets the callback update the value from any thread. A failure leaves
        // medalFigureResult null, so a later fetchMedalIfMissing call loads again.
        getBinding()?.listMedals(false, object : ResponseListener<MedalFigureResultBo> {
            override fun onSuccess(data: ResponseData<MedalFigureResultBo>?) {
                medalFigureResultLive.postValue(data?.getResult())
            }

            override fun onFailure(throwable: Throwable?, data: ResponseData<MedalFigureResultBo>?) {
                // 加载失败时不处理
            }
        })
    }

    fun loadWishDetail(desireId: String?) {
        // A null id makes no request and leaves wishDetail as it was.
        if (desireId == null) return
        getBinding()?.getWishDetail(desireId, object : ResponseListener<WishDetailBo> {
            override fun onSuccess(data: ResponseData<WishDetailBo>?) {
                // wishDetail keeps this same object, and submitWish reuses it when isEdit is true.
                wishDetail.value = data?.getResult()?.getDesire()
                populateFromDetail(data?.getResult()?.getDesire())
            }

            override fun onFailure(throwable: Throwable?, data: ResponseData<WishDetailBo>?) {
                toastEvent.value = throwable?.message
            }
        })
    }

    fun populateFromDetail(it: WishDetailBo?) {
        if (it == null) {
            return
        }
        // 愿望名称
        if (it.getDesireName() != null) desireName.value = it.getDesireName()

        // 兑换类型回填
        val type = when (it.getRelType()) {
            "MEDAL" -> TYPE_MEDAL
            "FIGURE" -> TYPE_FIGURE
            else -> TYPE_ENERGY
        }
        // Posted rather than set, so the type reaches observers on a later main-thread pass, after
        // the setValue updates in this method.
        selectedType.postValue(type)

        // Converted to text for the input field, so 100 becomes "100".
        efbAmount.value = "${it.getRequiredEfb()}"

        // 任务回填
        if (!isEditing) {
            if (!TextUtils.isEmpty(it.getTaskIds())) {
                val ids = mutableListOf<String>()
                // Every piece becomes an id, including empty ones between doubled commas.
                it.getTaskIds().split(",").forEach { ids.add(it) }
                taskIds.value = ids
            }

            when (it.getRelType()) {
                "MEDAL" -> medalItemLive.postValue(
                    MedalItemBo(
                        it.getRelId(),
                        it.getRelDisplayName(),
                        it.getRelCondition()
                    )
                )
                "FIGURE" -> {
                    val figId = it.getRelId()
                    // A positive current level from the display data wins. Otherwise the level is
                    // parsed from relCondition, so currentLevel 0 with relCondition "3" gives
                    // level 3.
                    val currentLevel = it.getDisplayForDesireVo()?.getCurrentLevel() ?: 0
                    figureLive.postValue(
                        FigureBo(figId, it.getRelDisplayName(), if (currentLevel <= 0) ParseUtils.parseInt(it.getRelCondition()) else currentLevel)
                    )
                    relConditionLive.postValue(it.getRelCondition())
                }
            }
        }

        // Only each item's fileUrl is passed on to addMediaItems.
        it.getMediaUrls()?.let {
            if (it.isNotEmpty()) {
                val url = mutableListOf<String>()
                it.forEach { url.add(it.fileUrl) }
                addMediaItems(false, url)
            }
        }
    }

    // ========== 校验 ==========

    // 返回 true 表示校验未通过并已提示
    fun validateInput(): Boolean {
        // Checks stop at the first failure, so only one toast is shown. Example: an empty name
        // fails here before the type is looked at.
        if (TextUtils.isEmpty(desireName.value)) {
            toastEvent.value = nameEmptyMessage
            return true
        }
        when (selectedType.value) {
            TYPE_ENERGY -> {
                if (TextUtils.isEmpty(efbAmount.value)) {
                    toastEvent.value = coinEmptyMessage
                    return true
                }
                // Empty text has already been rejected above, so this check refuses amounts that
                // parse to zero or below.
                if (ParseUtils.parseInt(efbAmount.value) <= 0) {
                    toastEvent.value = "金币必须大于0"
                    return true
                }
            }
            TYPE_MEDAL -> {
                if (medalItem.value == null) {
                    toastEvent.value = medalEmptyMessage
                    return true
                }
            }
            TYPE_FIGURE -> {
                if (figure.value == null) {
                    toastEvent.value = potentialEmptyMessage
                    return true
                }
            }
        }
        return false
    }

    // ========== 构建并提交 ==========

    fun submitWish(isEdit: Boolean, status: String?) {
        // When editing, the loaded wish is reused so fields not set here keep their loaded values.
        // If no detail was loaded, a new object is used.
        val wish: WishDetailBo = if (isEdit) wishDetail.value ?: WishDetailBo() else WishDetailBo()

        // A null status or name leaves the existing value in the wish.
        if (status != null) wish.desireStatus = status
        if (desireName.value != null) wish.desireName = desireName.value

        // 媒体资源路径
        if (mediaList != null) wish.mediaUrls = mediaList

        // 兑换方式
        when (selectedType.value) {
            // The relation fields are cleared so a wish switched from medal or figure to coins
            // does not keep a stale link.
            TYPE_ENERGY -> {
                wish.relType = "EF"
                wish.relCondition = null
                wish.relId = null
                wish.relDisplayName = null
                // "150" becomes 150. A null amount leaves requiredEfb unchanged.
                efbAmount.value?.let { wish.requiredEfb = it.toLong() }

                // 任务关联
                taskIds.value?.run {
                    val list = mutableListOf<String>()
                    forEach { list.add(it) }
                    wish.taskIds = TextUtils.join(",", list)
                }
                // A null list sends an empty string, clearing the ids the loaded wish had.
                if (taskIds.value == null) {
                    wish.taskIds = ""
                }

            }
            TYPE_MEDAL -> {
                wish.relType = "MEDAL"
                // The medal level goes out as relCondition, which mirrors how populateFromDetail
                // builds a MedalItemBo from relId, relDisplayName and relCondition.
                wish.relDisplayName = medalItem.value?.medalName
                wish.relCondition = medalItem.value?.medalLevel
                wish.relId = medalItem.value?.medalId
            }
            TYPE_FIGURE -> {
                wish.relType = "FIGURE"
                wish.relDisplayName = figure.value?.title
                wish.relCondition = relCondition.value
                wish.relId = figure.value?.id
            }
        }
        // The current user id and userType "2" are written on every submit, overriding any loaded
        // values.
        wish.userId = (UserSession.getUserId2())
        wish.userType = "2"

        LogUtil.logDebug("wish: " + AppInitializer.gson.toJson(wish))
        // Reset before the request; both callbacks report through dataEvent.
        finishEvent.value = false
        if (isEdit) {
            // 编辑
            getBinding()?.updateWish(wish, object : ResponseListener<Any> {
                override fun onSuccess(data: ResponseData<Any>?) {
                    // Both callbacks set dataEvent to true. Only success also posts an EmptyModel
                    // on the default EventBus for other subscribers.
                    dataEvent.value = true
                    toastEvent.value = updateSuccessMessage
                    EventBus.getDefault().post(EmptyModel())
                    showLoading()
                }

                override fun onFailure(throwable: Throwable?, data: ResponseData<Any>?) {
                    dataEvent.value = true
                    toastEvent.value = throwable?.message
                }
            })
        } else {
            // 新增
            getBinding()?.addWish(wish, object : ResponseListener<Any> {
                override fun onSuccess(data: ResponseData<Any>?) {
                    dataEvent.value = true
                    toastEvent.value = createSuccessMessage
                    EventBus.getDefault().post(EmptyModel())
                    showLoading()
                }

                override fun onFailure(throwable: Throwable?, data: ResponseData<Any>?) {
                    dataEvent.value = true
                    toastEvent.value = throwable?.message
                }
            })
        }
    }

    /**
     * Returns true when it started a load and false when medal data is already present. Until the
     * response is posted the value stays null, so each call in that window starts another load.
     */
    fun fetchMedalIfMissing(): Boolean {
        if (medalFigureResult.value == null) {
            // 尚未加载时加载奖章
            loadMedalFigure()
            return true
        }
        return false
    }

    /**
     * Gives the base view model the client class, so getBinding() returns a WishClient.
     */
    override fun getBindingClass(): Class<WishClient> = WishClient::class.java
}
