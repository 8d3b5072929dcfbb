/*
 * Declares the rider app's HTTP endpoints for Retrofit, which builds the implementation at
 * runtime; each method returns an RxJava Observable, and the request is sent when that Observable
 * is subscribed. Most calls are @Multipart POSTs, so callers build a Map from part names to
 * RequestBody values. A few calls take the token as an authentication header instead, and
 * viewReviewsData also puts orderId in the URL query string rather than the body. Responses arrive
 * wrapped in HttpResult, typed with the expected payload where there is one. The exception is
 * articleInfo, a GET whose body comes back as a plain String.
 */
package com.torledor.shunlurider.api;

import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.entity.AlipayInfo;
import com.torledor.shunlurider.entity.AppEntity;
import com.torledor.shunlurider.entity.onway.ApplyInfo;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.entity.onway.DataCenter;
import com.torledor.shunlurider.entity.onway.ImEntity;
import com.torledor.shunlurider.entity.onway.UsersigInfo;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.DetailedResult;
import com.torledor.shunlurider.entity.onway.vo.EvaluateResult;
import com.torledor.shunlurider.entity.onway.vo.MsgResult;
import com.torledor.shunlurider.entity.onway.vo.RTypeResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.entity.onway.vo.StoreResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUserApi {

    //-----------------------外卖骑手--------------------
    //获取云通信sig
    @POST("api/api/common/msg.json")
    Observable<HttpResult<UsersigInfo>> getUsersigInfo();

    //应用升级
    @Multipart
    @POST("api/api/common/appUpdate.json")
    Observable<HttpResult<AppEntity>> appUpdate(@PartMap Map<String, RequestBody> params);

    //发送验证码
    @Multipart
    @POST("api/api/common/msg.json")
    Observable<HttpResult> getCode(@PartMap Map<String, RequestBody> params);

    //校验验证码
    @Multipart
    @POST("api/api/common/check_phone.json")
    Observable<HttpResult> checkCode(@PartMap Map<String, RequestBody> params);

    //验证码登录
    @Multipart
    @POST("api/api/rider/auths/loginByMsg.json")
    Observable<HttpResult<AUserResult>> codeLogin(@PartMap Map<String, RequestBody> params);
    //绑定支付宝
    @Multipart
    @POST("/api/api/rider/mine/bindingAliAccount.json")
    Observable<HttpResult<String>> bindAliPay(@PartMap Map<String, RequestBody> params);

    //识别银行卡
    @Multipart
    @POST("api/api/common/identifyBanks.json")
    Observable<HttpResult<BankResponse>> identifyBanks(@PartMap Map<String, RequestBody> params);

    //查看店铺
    @POST("/api/api/rider/mine/viewShop.json")
    Observable<HttpResult<StoreResult>> viewShop(@Header("authentication") String token);

    //拨打顾客电话
    @Multipart
    @POST("api/api/rider/mine/findPhone.json")
    Observable<HttpResult> findPhone(@PartMap Map<String, RequestBody> params);

    //--------------外卖申请---------------
    //获取申请信息
    @POST("api/api/rider/rider/response.json")
    Observable<HttpResult<ApplyInfo>> getResponse(@Header("authentication") String token);

    //获取上传七牛token
    @POST("api/api/common/qiniu/getToken.json")
    Observable<HttpResult<AQiNiuResult>> getQiNiu();

    //外卖添加骑手
    @Multipart
    @POST("api/api/rider/rider/addRider.json")
    Observable<HttpResult> addRider(@PartMap Map<String, RequestBody> params);

    //获取所有的店铺名称
    @Multipart
    @POST("api/api/rider/rider/allShop.json")
    Observable<HttpResult<List<AShopResult>>> allShop(@PartMap Map<String, RequestBody> params);

    //获取手机验证码
    @Multipart
    @POST("api/api/rider/mine/phoneCode.json")
    Observable<HttpResult> getMyCode(@PartMap Map<String, RequestBody> params);

    //外卖修改电话(验证新手机号)
    @Multipart
    @POST("api/api/rider/mine/modifyPhone.json")
    Observable<HttpResult> modifyPhone(@PartMap Map<String, RequestBody> params);

    //--------------工作总览---------------
    //获取个人中心信息
    @POST("api/api/rider/mine/getInformation.json")
    Observable<HttpResult<AUserResult>> getInfo(@Header("authentication") String token);

    //获取个人中心信息
    @Multipart
    @POST("api/api/rider/mine/getInformation.json")
    Observable<HttpResult<AUserResult>> getInformation(@PartMap Map<String, RequestBody> params);

    //骑手状态
    @Multipart
    @POST("api/api/rider/rider/riderStatus.json")
    Observable<HttpResult> riderStatus(@PartMap Map<String, RequestBody> params);

    //获取抢单列表
    @Multipart
    @POST("api/api/rider/receiveOrder/roadRescueOrderList.json")
    Observable<HttpResult<List<RescueOrderResult>>> roadRescueOrderList(@PartMap Map<String, RequestBody> params);

    //获取洗车抢单列表
    @Multipart
    @POST("api/api/rider/receiveOrder/washCarOrderList.json")
    Observable<HttpResult<List<AWashCarOrderResult>>> washCarOrderList(@PartMap Map<String, RequestBody> params);

    //洗车获取抢单详情
    @Multipart
    @POST("api/api/rider/receiveOrder/washCarOrderDetails.json")
    Observable<HttpResult<AWashCarOrderResult>> washCarOrderDetails(@PartMap Map<String, RequestBody> params);

    //搜索道路救援订单列表
    @Multipart
    @POST("api/api/rider/orderManage/myrRoadRescueOrderList.json")
    Observable<HttpResult<List<RescueOrderResult>>> myrRoadRescueOrderList(@PartMap Map<String, RequestBody> params);

    //获取道路救援订单详情
    @Multipart
    @POST("api/api/rider/orderManage/myRoadRescueOrderDetails.json")
    Observable<HttpResult<RescueOrderResult>> myRoadRescueOrderDetails(@PartMap Map<String, RequestBody> params);

    //获取当前订单列表
    @Multipart
    @POST("api/api/rider/orderManage/myWashCarOrderList.json")
    Observable<HttpResult<List<AWashCarOrderResult>>> myWashCarOrderList(@PartMap Map<String, RequestBody> params);

    //出发送单
    @Multipart
    @POST("api/api/rider/orderManage/departure.json")
    Observable<HttpResult> departure(@PartMap Map<String, RequestBody> params);

    //车已上门(确认上门)
    @Multipart
    @POST("api/api/rider/receiveOrder/washCarOrderUponConfirmed.json")
    Observable<HttpResult> washCarOrderUponConfirmed(@PartMap Map<String, RequestBody> params);

    //车已上车(确认上车)
    @Multipart
    @POST("api/api/rider/receiveOrder/washCarUponConfirmed.json")
    Observable<HttpResult> washCarUponConfirmed(@PartMap Map<String, RequestBody> params);

    //洗车师傅接单
    @Multipart
    @POST("api/api/rider/receiveOrder/washCarOrderReceive.json")
    Observable<HttpResult> washCarOrderReceive(@PartMap Map<String, RequestBody> params);

    //获取洗车订单详情
    @Multipart
    @POST("api/api/rider/orderManage/myWashCarOrderDetails.json")
    Observable<HttpResult<AWashCarOrderResult>> myWashCarOrderDetails(@PartMap Map<String, RequestBody> params);

    //查看评价
    @Multipart
    @POST("api/api/rider/orderManage/viewReviews.json")
    Observable<HttpResult<List<CommentResult>>> viewReviews(@PartMap Map<String, RequestBody> params);

    //回复评价
    @Multipart
    @POST("api/api/rider/orderManage/riderReply.json")
    Observable<HttpResult> riderReply(@PartMap Map<String, RequestBody> params);

    //删除回复
    @Multipart
    @POST("api/api/rider/orderManage/deleteReply.json")
    Observable<HttpResult> deleteReply(@PartMap Map<String, RequestBody> params);

    //文章详情
    @GET("app/article/{articleId}")
    Observable<String> articleInfo(@Path("articleId") String articleId);


//    ----------------------------------------------------   道路救援  ------------------------------------------------------------------

    //道路救援类型列表
    @POST("api/api/rider/receiveOrder/roadRescueList.json")
    Observable<HttpResult<List<RTypeResult>>> roadRescueList(@Header("authentication") String token);

    //获取救援详情
    @Multipart
    @POST("api/api/rider/receiveOrder/roadRescueOrderDetails.json")
    Observable<HttpResult<RescueOrderResult>> roadRescueOrderDetails(@PartMap Map<String, RequestBody> params);

    //立即接单
    @Multipart
    @POST("api/api/rider/receiveOrder/roadRescueOrderReceive.json")
    Observable<HttpResult> roadRescueOrderReceive(@PartMap Map<String, RequestBody> params);


    //    ----------------------------------------------------   个人资料  ------------------------------------------------------------------

    //查看订单评价
    @POST("api/api/rider/orderManage/viewReviewsData.json")
    Observable<HttpResult> viewReviewsData(@Header("authentication") String token, @Query("orderId") String orderId);


    //    ----------------------------------------------------   钱包  ------------------------------------------------------------------
    //查询骑手卡
    @Multipart
    @POST("api/api/rider/mine/riderBankCard.json")
    Observable<HttpResult<List<ABankResult>>> riderBankCard(@PartMap Map<String, RequestBody> params);

    //骑手提现
    @Multipart
    @POST("api/api/rider/mine/riderWithdrawal.json")
    Observable<HttpResult> riderWithdrawal(@PartMap Map<String, RequestBody> params);

    //    ----------------------------------------------------   消息  ------------------------------------------------------------------
    //    系统消息
    @Multipart
    @POST("api/api/rider/news/systemInformation.json")
    Observable<HttpResult<List<MsgResult>>> systemInformation(@PartMap Map<String, RequestBody> params);

    //    ----------------------------------------------------   设置  ------------------------------------------------------------------
    //用户反馈
    @Multipart
    @POST("api/api/rider/mine/feedback.json")
    Observable<HttpResult> userFeedBack(@PartMap Map<String, RequestBody> params);


    //修改个人资料
    @Multipart
    @POST("api/api/rider/mine/informationAmend.json")
    Observable<HttpResult> updateInformation(@PartMap Map<String, RequestBody> params);


    //    ----------------------------外卖-------------------------------------

    //个人中心：店铺取消绑定
    @POST("api/api/rider/mine/shopUnbind.json")
    Observable<HttpResult> shopUnbind(@Header("authentication") String token);

    //个人中心：获取支付宝授权信息
    @POST("/api/api/rider/mine/getInfoStr.json")
    Observable<HttpResult<String>> getAliPayInfo(@Header("authentication") String token);

    //个人中心：绑定支付宝
    @Multipart
    @POST("/api/api/rider/mine/getAliUserInfo.json")
    Observable<HttpResult<AlipayInfo>> getAliUserInfo(@PartMap Map<String, RequestBody> params);

    //个人中心：绑定店铺
    @POST("/api/api/rider/mine/userSetUp.json")
    Observable<HttpResult<BandingInfo>> getuserSetUp(@Header("authentication") String token);

    //个人中心：查询骑手卡列表
    @Multipart
    @POST("api/api/rider/mine/riderCardList.json")
    Observable<HttpResult<List<ABankResult>>> riderCardList(@PartMap Map<String, RequestBody> params);


    //个人中心：骑手添加银行卡
    @Multipart
    @POST("api/api/rider/mine/riderCardAdd.json")
    Observable<HttpResult> riderCardAdd(@PartMap Map<String, RequestBody> params);


    //个人中心：骑手删除银行卡
    @Multipart
    @POST("api/api/rider/mine/riderCardDelete.json")
    Observable<HttpResult> riderCardDelete(@PartMap Map<String, RequestBody> params);


    //个人中心：获取骑手评价
    @Multipart
    @POST("api/api/rider/mine/riderEvaluate.json")
    Observable<HttpResult<List<EvaluateResult>>> riderEvaluate(@PartMap Map<String, RequestBody> params);

    //记录中心
    @Multipart
    @POST("api/api/rider/mine/recordsCenter.json")
    Observable<HttpResult<DataCenter>> recordsCenter(@PartMap Map<String, RequestBody> params);

    //余额明细
    @Multipart
    @POST("api/api/rider/mine/Detail.json")
    Observable<HttpResult<List<DetailedResult>>> detailList(@PartMap Map<String, RequestBody> params);


    //获取IM签名信息
    @Multipart
    @POST("/api/api/common/getBackGroundUserSig.json")
    Observable<HttpResult<ImEntity>> getImInfo(@PartMap Map<String, RequestBody> params);

}
