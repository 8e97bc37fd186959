package app.wish;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.base.http.response.ResponseDataExtend;
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo;
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo;
import com.welranex.cognition.common.http.bean.wish.MedalFigureResultBo;
import com.welranex.cognition.common.http.bean.wish.WishDetailBo;
import com.welranex.cognition.common.http.bean.wish.WishListResultBo;
import com.welranex.cognition.common.http.bean.wish.WishRecordListBo;

import e.a.a.b.f_2;

import java.util.Map;

import m.b0.o;
import m.t;

/**
 * Every call except getWishDetail takes a whole wish object or map as its single argument.
 * getWishDetail takes one string bound to the name id. The map-based calls send exactly the keys
 * WishClient puts, so renaming a key there changes the request. exchangeEfForWish alone returns an
 * extended response with a second, extra part.
 */
public interface WishApi {

    /**
     * 新增心愿
     */
    @o("/desireManager/add")
    f_2<t<ResponseData<Object>>> addWish(@m.b0.a WishDetailBo desireManagerVo);

    /**
     * 删除心愿
     */
    @o("/desireManager/delete")
    f_2<t<ResponseData<Object>>> deleteWish(@m.b0.a WishDetailBo desireManagerVo);

    /**
     * 查询心愿详情
     */
    @m.b0.f_2("/desireManager/findDesireById")
    f_2<t<ResponseData<WishDetailBo>>> getWishDetail(@m.b0.t("id") String desireId);

    /**
     * 查询心愿兑换日志
     */
    @o("/taskrecord/desireReduceList")
    f_2<t<ResponseData<WishRecordListBo>>> listReduceRecords(@m.b0.a Map<String, Object> params);

    /**
     * 查询心愿增加积分日志
     */
    @o("/taskrecord/taskEfAddList")
    f_2<t<ResponseData<WishRecordListBo>>> listAddRecords(@m.b0.a Map<String, Object> params);


    /**
     * 查询任务列表
     */
    @o("/taskManger/findTaskVoByUserId")
    f_2<t<ResponseData<MissionListResultBo>>> listMissions(@m.b0.a Map<String, Object> params);

    /**
     * 修改心愿信息
     */
    @o("/desireManager/update")
    f_2<t<ResponseData<Object>>> updateWish(@m.b0.a WishDetailBo desireManagerVo);

    /**
     * 查询心愿列表
     */
    @o("/desireManager/findDesireByStatus")
    f_2<t<ResponseData<WishListResultBo>>> listWishes(@m.b0.a Map<String, Object> params);

    /**
     * 查询荣誉记录
     */
    @o("/desireManager/desireSelectByType")
    f_2<t<ResponseData<MedalFigureResultBo>>> listMedals(@m.b0.a Map<String, Object> params);

    /**
     * 心愿兑换
     */
    @o("/taskrecord/exchangeEfForDesire")
    f_2<t<ResponseDataExtend<WishDetailBo, ResponseExtraBo>>> exchangeEfForWish(@m.b0.a Map<String, Object> params);
}
