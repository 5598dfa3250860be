/*
 * Declares the mall backend's HTTP endpoints as a Retrofit interface. Each method describes one
 * request: the annotation sets the verb and path, and the arguments are bound as query parameters,
 * path segments or a request body. Every method returns an RxJava Flowable wrapping BaseModel, so
 * no request is sent until something subscribes, and each new subscription sends it again. Paged
 * lists take pageNum and pageSize, either as arguments or inside a query map, and return a
 * BasePageModel. The methods share no state, so any ordering between calls is up to the callers.
 */
package com.mivivan.easyrent.api;

import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.AfterSaleDetailModel;
import com.mivivan.easyrent.model.AfterSaleModel;
import com.mivivan.easyrent.model.AfterSaleStepModel;
import com.mivivan.easyrent.model.AnchorModel;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.model.BalanceHomeModel;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.model.BonusHomeModel;
import com.mivivan.easyrent.model.BuyCompleteHomeModel;
import com.mivivan.easyrent.model.BuyHomeModel;
import com.mivivan.easyrent.model.BuyOrderDetailModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.BuyOutModel;
import com.mivivan.easyrent.model.BuyOutOrderModel;
import com.mivivan.easyrent.model.CartModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.model.CertificationModel;
import com.mivivan.easyrent.model.CheerUpModel;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.model.CommentBean;
import com.mivivan.easyrent.model.CommunicateModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.model.EventHomeModel;
import com.mivivan.easyrent.model.EventModel;
import com.mivivan.easyrent.model.ExpressModel;
import com.mivivan.easyrent.model.FeedbackTypeModel;
import com.mivivan.easyrent.model.GoodsCommentModel;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.model.GroupGoodsModel;
import com.mivivan.easyrent.model.HotWordModel;
import com.mivivan.easyrent.model.IndustryModel;
import com.mivivan.easyrent.model.IntegralHomeModel;
import com.mivivan.easyrent.model.LiveCategoryModel;
import com.mivivan.easyrent.model.LiveHomeModel;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.model.LogisticsHomeModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.model.MineHomeModel;
import com.mivivan.easyrent.model.MyExtensionModel;
import com.mivivan.easyrent.model.MyInviteModel;
import com.mivivan.easyrent.model.MyTeamHomeModel;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.model.NewsTypeModel;
import com.mivivan.easyrent.model.NotificationModel;
import com.mivivan.easyrent.model.OrderEvaluateModel;
import com.mivivan.easyrent.model.PassHomeModel;
import com.mivivan.easyrent.model.PaymentModel;
import com.mivivan.easyrent.model.PendingPayOrderDetailModel;
import com.mivivan.easyrent.model.PendingPayOrderModel;
import com.mivivan.easyrent.model.PlayBackModel;
import com.mivivan.easyrent.model.ProductHomeModel;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.model.QuickLoginModel;
import com.mivivan.easyrent.model.RankModel;
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.model.RenewalModel;
import com.mivivan.easyrent.model.RentHomeModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.model.RentOrderModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.model.StoreModel;
import com.mivivan.easyrent.model.SureBuyModel;
import com.mivivan.easyrent.model.SureRentModel;
import com.mivivan.easyrent.model.TaskIncomeHomeModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.model.TaskParamModel;
import com.mivivan.easyrent.model.TransferWalletHomeModel;
import com.mivivan.easyrent.model.UpGradModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.model.UserTypeModel;
import com.mivivan.easyrent.model.VersionBean;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.model.WithdrawHomeModel;
import com.mivivan.easyrent.ui.live.entity.res.LiveRoomDetailsResInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations. The Retrofit instance
 * needs an RxJava 2 call adapter, or the Flowable return types are rejected. It also needs a
 * converter that can read BaseModel responses and write the Map and model bodies.
 */
public interface ApiService {

    //------------定制接口------------

    @POST("/mall-portal/api/y/training")
    Flowable<BaseModel<Object>> MyActivitySignUp(@Body Map<String, Object> params);

    /**
     * Shares the training base path with the sign-up call and adds sign/in. The map's entries
     * become the request body fields through the configured converter.
     */
    @POST("/mall-portal/api/y/training/sign/in")
    Flowable<BaseModel<Object>> MyActivitySignIn(@Body Map<String, Object> params);

    /**
     * The pageNo argument is sent under the name pageNum. Because status is a String, a null
     * status is left out of the URL, since Retrofit skips null query values.
     */
    @GET("/mall-portal/api/y/training/z/trainings")
    Flowable<BaseModel<BasePageModel<ActivityModel>>> getActivities(@Query("pageNum") int pageNo, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * The int argument replaces {id} in the path. For example, id 42 requests .../trainings/42, so
     * the id travels in the path and not in the query string.
     */
    @GET("/mall-portal/api/y/training/z/trainings/{id}")
    Flowable<BaseModel<ActivityModel>> MyActivitiesDetail(@Path("id") int id);

    /**
     * Paged by the two arguments alone. Unlike getActivities it sends no status filter, so both
     * int values always appear in the URL.
     */
    @GET("/mall-portal/api/y/training/sign")
    Flowable<BaseModel<BasePageModel<ActivityModel>>> getMyActivities(@Query("pageNum") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Takes no arguments and returns a plain List rather than a BasePageModel, so callers have no
     * paging fields to read.
     */
    @GET("/mall-portal/api/y/member/band")
    Flowable<BaseModel<List<QuickLoginModel>>> quickLoginList();

    /**
     * Every map entry becomes a query parameter. Retrofit throws IllegalArgumentException for a
     * null key or a null value in a QueryMap, so optional keys must be left out rather than set to
     * null.
     */
    @GET("/mall-portal/api/y/account/universalCurrencyDetail")
    Flowable<BaseModel<PassHomeModel>> passDetails(@QueryMap Map<String, Object> params);

    /**
     * The payload type comes from the live UI package rather than the shared model package. The
     * room id is an int here.
     */
    @GET("/mall-portal/api/y/live/liveRoomDetails")
    Flowable<BaseModel<LiveRoomDetailsResInfo>> liveRoomDetails(@Query("id") int id);

    /**
     * Closing a room is a GET with the id as a query value. The payload is typed as Object because
     * callers only need the status carried by BaseModel.
     */
    @GET("/mall-portal/api/y/live/closeLiveRoom")
    Flowable<BaseModel<Object>> closeLiveRoom(@Query("id") int id);

    /**
     * This id is a long, while the live-room calls above take an int. Values beyond the int range
     * are only possible here.
     */
    @GET("/mall-portal/api/y/order/buyComplete")
    Flowable<BaseModel<BuyCompleteHomeModel>> buyComplete(@Query("id") long id);

    /**
     * objectIds is a single String parameter, so any list of ids must be joined into that one
     * value before the call. Retrofit URL-encodes it as it does any query value.
     */
    @GET("/mall-portal/api/y/collect/batchCollect")
    Flowable<BaseModel<Object>> batchCollection(@Query("type") int type, @Query("objectIds") String objectIds);

    /**
     * Cancels an after-sale case by its long id through a GET. The typed payload is Object and is
     * not inspected.
     */
    @GET("/mall-portal/api/y/afterSale/cancel")
    Flowable<BaseModel<Object>> cancelAfterSale(@Query("id") long id);

    /**
     * Posts the map as the body. The response payload is Object, so only BaseModel's own fields
     * carry the outcome.
     */
    @POST("/mall-portal/api/y/lease/applyArbitration")
    Flowable<BaseModel<Object>> applyArbitration(@Body Map<String, Object> params);

    /**
     * The id argument is sent as combineOrderId, which is the same key that pendingPayOrderDetail
     * uses.
     */
    @GET("/mall-portal/api/y/order/cancelOrder")
    Flowable<BaseModel<Object>> cancelOrder(@Query("combineOrderId") long id);

    /**
     * The rent-order counterpart of cancelOrder. It sends the id as leaseOrderId and uses the
     * lease path instead of the order path.
     */
    @GET("/mall-portal/api/y/lease/cancelOrder")
    Flowable<BaseModel<Object>> cancelRentOrder(@Query("leaseOrderId") long id);

    /**
     * The int type is always sent, because a primitive cannot be null. The whole cart comes back
     * as one CartModel, not a page.
     */
    @GET("/mall-portal/api/y/cart/list")
    Flowable<BaseModel<CartModel>> cartList(@Query("type") int type);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root. It lands on the same place as the slash-prefixed paths only when
     * the base URL has no path of its own. The raw BaseModel leaves the payload type unchecked.
     */
    @GET("mall-portal/api/y/promote/memberPromotionCenter")
    Flowable<BaseModel> memberPromotionCenter(@QueryMap Map<String, Object> params);

    /**
     * memberId is a long and is always sent. The anchor's home page is returned as a single
     * AnchorModel.
     */
    @GET("/mall-portal/api/y/live/getAnchorHomePage")
    Flowable<BaseModel<AnchorModel>> anchorInfo(@Query("memberId") long memberId);

    /**
     * Like memberPromotionCenter, this path has no leading slash and a raw BaseModel. The query
     * map rules about null entries apply here too.
     */
    @GET("mall-portal/api/y/live/clickLikeV2")
    Flowable<BaseModel> clickLikeV2(@QueryMap Map<String, Object> params);

    /**
     * Also relative to the base URL's path, because it has no leading slash. The int id is sent as
     * a query value.
     */
    @GET("mall-portal/api/y/live/leaveLiveRoom")
    Flowable<BaseModel> leaveLiveRoom(@Query("id") int id);

    /**
     * The playback id is a String here, while other live calls use numbers. A null id would drop
     * the parameter from the URL.
     */
    @GET("mall-portal/api/y/live/getPmsLivePlaybackDetail")
    Flowable<BaseModel<PlayBackModel>> getPlaybackDetail(@Query("id") String id);

    /**
     * Filters and paging all travel in the map, so the map's keys are the parameter names the
     * server sees.
     */
    @GET("/mall-portal/api/y/afterSale/afterSaleList")
    Flowable<BaseModel<BasePageModel<AfterSaleModel>>> afterSaleList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/afterSale/details")
    Flowable<BaseModel<AfterSaleDetailModel>> afterSaleDetail(@Query("id") long id);

    @POST("/mall-portal/api/y/afterSale/application")
    Flowable<BaseModel<Object>> afterSaleApply(@Body Map<String, Object> params);

    /**
     * Returns the progress of one case as an ordered List of step models rather than a page.
     */
    @GET("/mall-portal/api/y/afterSale/progress")
    Flowable<BaseModel<List<AfterSaleStepModel>>> afterSaleStep(@Query("id") long id);

    /**
     * The only path outside the mall-portal prefix. It takes no arguments and returns the version
     * payload.
     */
    @GET("/api/n/version")
    Flowable<BaseModel<VersionBean>> version();

    /**
     * Category filters come from the map. The result is a flat List, not paged.
     */
    @GET("/mall-portal/api/z/categories")
    Flowable<BaseModel<List<CategoryModel>>> categoryList(@QueryMap Map<String, Object> params);

    /**
     * mchtId is a boxed Long, so a null value leaves it out of the query, while both int paging
     * values are always sent.
     */
    @GET("/mall-portal/api/y/coupon/z/mchtList")
    Flowable<BaseModel<BasePageModel<CouponModel>>> couponList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("mchtId") Long mchtId);

    /**
     * The coupons of the current user. Paging and any filters must be put in the map by the
     * caller.
     */
    @GET("/mall-portal/api/y/coupon/list")
    Flowable<BaseModel<BasePageModel<CouponModel>>> myCouponList(@QueryMap Map<String, Object> params);

    /**
     * Claims one coupon by id through a GET. The payload is untyped.
     */
    @GET("/mall-portal/api/y/coupon/receiveCoupon")
    Flowable<BaseModel<Object>> receiveCoupon(@Query("id") long id);

    /**
     * Both filters are primitives, so both are always present in the URL.
     */
    @GET("/mall-portal/api/z/search/getListByType")
    Flowable<BaseModel<List<HotWordModel>>> searchWordList(@Query("type") int type, @Query("productType") int productType);

    /**
     * Returns products as a page. Which keys are sent depends entirely on the map's contents.
     */
    @GET("/mall-portal/api/z/products")
    Flowable<BaseModel<BasePageModel<GoodsModel>>> getProductsList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/z/mall")
    Flowable<BaseModel<StoreModel>> getMall();

    @GET("/mall-portal/api/z/project/home")
    Flowable<BaseModel<ProductHomeModel>> getProductHome();

    /**
     * Uses the same page shape as getProductsList but hits the recommend sub-path.
     */
    @GET("/mall-portal/api/z/products/recommend")
    Flowable<BaseModel<BasePageModel<GoodsModel>>> getMallProducts(@QueryMap Map<String, Object> params);

    /**
     * The browsing history of the current member, paged only by the two int arguments.
     */
    @GET("/mall-portal/api/y/member/browse")
    Flowable<BaseModel<BasePageModel<GoodsModel>>> myFootprint(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/mall-portal/api/y/invoice/list")
    Flowable<BaseModel<List<BillModel>>> billList();

    /**
     * Returns a single BillModel for one id, while billList returns every bill as a List with no
     * paging.
     */
    @GET("/mall-portal/api/y/invoice/details")
    Flowable<BaseModel<BillModel>> billDetail(@Query("id") long id);

    /**
     * industryId is a boxed Long, so passing null requests the home page with no industry filter
     * in the URL.
     */
    @GET("/mall-portal/api/z/rent/home")
    Flowable<BaseModel<RentHomeModel>> rentHome(@Query("industryId") Long industryId);//租赁商城首页接口

    /**
     * Sends the map as the body of a PUT. The result payload is untyped.
     */
    @PUT("/mall-portal/api/y/article")
    Flowable<BaseModel<Object>> articleOperate(@Body Map<String, Object> params);

    /**
     * A POST with only query parameters and no Body, so the values travel in the URL and Retrofit
     * sends an empty request body.
     */
    @POST("/mall-portal/api/y/follow/followOrCancelFollow")
    Flowable<BaseModel<Object>> focusOperate(@Query("objectId") long objectId, @Query("type") int type);

    /**
     * Takes the same objectId and type pair as focusOperate but as a GET on the collect path.
     */
    @GET("/mall-portal/api/y/collect/collectOrCancelCollect")
    Flowable<BaseModel<Object>> collectOperate(@Query("objectId") long objectId, @Query("type") int type);

    /**
     * productId is always sent. page is sent under the name pageNum.
     */
    @GET("/mall-portal/api/y/product/comment/z/list")
    Flowable<BaseModel<BasePageModel<GoodsCommentModel>>> goodsCommentList(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Query("productId") long productId);

    @GET("/mall-portal/api/y/address/defaultAddressDetails")
    Flowable<BaseModel<AddressModel>> defaultAddress();

    /**
     * Fetches one address by its long id. defaultAddress instead takes no arguments and returns
     * the default one.
     */
    @GET("/mall-portal/api/y/address/details")
    Flowable<BaseModel<AddressModel>> addressDetail(@Query("id") long id);

    @GET("/mall-portal/api/y/address/list")
    Flowable<BaseModel<BasePageModel<AddressModel>>> addressList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paging and filters come from the map. Each returned entry is a pending-payment order.
     */
    @GET("/mall-portal/api/y/order/pendingPayOrderList")
    Flowable<BaseModel<BasePageModel<PendingPayOrderModel>>> pendingPayOrderList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/order/pendingPayOrderDtl")
    Flowable<BaseModel<PendingPayOrderDetailModel>> pendingPayOrderDetail(@Query("combineOrderId") long id);

    /**
     * orderType is sent next to orderId, so the same id can be looked up under different order
     * kinds.
     */
    @GET("/mall-portal/api/y/order/getLogistics")
    Flowable<BaseModel<LogisticsHomeModel>> logisticsList(@Query("orderId") long orderId, @Query("orderType") int orderType);

    /**
     * The id is sent as subOrderId, unlike cancelOrder and pendingPayOrderDetail, which key on
     * combineOrderId.
     */
    @GET("/mall-portal/api/y/order/orderDtl")
    Flowable<BaseModel<BuyOrderDetailModel>> orderDetail(@Query("subOrderId") long id);

    @GET("/mall-portal/api/y/lease/leaseOrderDetails")
    Flowable<BaseModel<RentOrderDetailModel>> rentOrderDetail(@Query("leaseOrderId") long id);

    /**
     * Confirms receipt of a sub-order. The lease version, confirmReceiptRent, sends leaseOrderId
     * instead.
     */
    @GET("/mall-portal/api/y/order/receipt")
    Flowable<BaseModel<Object>> confirmReceipt(@Query("subOrderId") long id);

    /**
     * The whole UserModel is written as the PUT body, so every field the converter serializes
     * reaches the server.
     */
    @PUT("/mall-portal/api/y/member/info")
    Flowable<BaseModel<Object>> updateUserInfo(@Body UserModel model);

    @GET("/mall-portal/api/y/comment/z/list")
    Flowable<BaseModel<BasePageModel<CommentBean>>> videoCommentList(@QueryMap Map<String, Object> params);

    /**
     * Same shape as videoCommentList but on the detailsList path. The map selects which comment's
     * replies are loaded.
     */
    @GET("/mall-portal/api/y/comment/z/detailsList")
    Flowable<BaseModel<BasePageModel<CommentBean>>> videoReplyList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/video/z/list")
    Flowable<BaseModel<BasePageModel<VideoBean>>> videoList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/video/details")
    Flowable<BaseModel<VideoBean>> videoDetail(@Query("id") long id);

    /**
     * The only cart call that returns a typed Long payload. Callers can read it from BaseModel
     * after saving.
     */
    @POST("/mall-portal/api/y/cart/saveOrUpdate")
    Flowable<BaseModel<Long>> editCart(@Body Map<String, Object> params);

    /**
     * A DELETE carrying the cart ids as one String query value, so several ids have to be combined
     * into that string.
     */
    @DELETE("/mall-portal/api/y/cart/batchDel")
    Flowable<BaseModel<Object>> batchDeleteCart(@Query("cartIds") String cartIds);

    /**
     * The full AddressModel is the body. The same endpoint name covers saving, updating and
     * deleting.
     */
    @POST("/mall-portal/api/y/address/saveOrUpdateOrDel")
    Flowable<BaseModel<Object>> editAddress(@Body AddressModel model);

    /**
     * Uses the same save, edit or delete pattern as editAddress, but with a BillModel as the body.
     */
    @POST("/mall-portal/api/y/invoice/saveOrEditOrDel")
    Flowable<BaseModel<Object>> editBill(@Body BillModel model);

    @GET("/mall-portal/api/y/address/defaultAddress")
    Flowable<BaseModel<Object>> setDefaultAddress(@Query("id") long id);

    /**
     * Returns a BuyOrderModel, unlike initBuyOrder, which returns a SureBuyModel.
     */
    @POST("/mall-portal/api/y/order/createOrder")
    Flowable<BaseModel<BuyOrderModel>> createOrder(@Body Map<String, Object> params);

    @GET("/mall-portal/api/y/task/myTask")
    Flowable<BaseModel<BasePageModel<TaskModel>>> myTaskList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);//我的任务列表接口(分页)

    @POST("/mall-portal/api/y/order/initOrder")
    Flowable<BaseModel<SureBuyModel>> initBuyOrder(@Body Map<String, Object> params);

    /**
     * Returns a SureRentModel, the same type that createRentOrder returns.
     */
    @POST("/mall-portal/api/y/lease/initLeaseOrder")
    Flowable<BaseModel<SureRentModel>> initRentOrder(@Body Map<String, Object> params);

    /**
     * Takes no arguments. The returned TaskParamModel is a single object.
     */
    @GET("/mall-portal/api/y/task/queryParameter")
    Flowable<BaseModel<TaskParamModel>> taskParams();

    @GET("/mall-portal/api/y/task/list")
    Flowable<BaseModel<BasePageModel<TaskModel>>> taskList(@QueryMap Map<String, Object> params);

    /**
     * Looks up one task by its long id, while taskList returns tasks as a page.
     */
    @GET("/mall-portal/api/y/task/detail")
    Flowable<BaseModel<TaskModel>> taskDetail(@Query("id") long id);

    @GET("/mall-portal/api/y/task/receiveTask")
    Flowable<BaseModel<Object>> receiveTask(@Query("id") long id);

    //------------租赁接口------------

    @GET("/mall-portal/api/y/lease/leaseOrderList")
    Flowable<BaseModel<BasePageModel<RentOrderModel>>> rentOrderList(@QueryMap Map<String, Object> params);

    /**
     * Confirms a deposit by lease id. Only BaseModel's status is meaningful, since the payload is
     * Object.
     */
    @GET("/mall-portal/api/y/lease/confirmDeposit")
    Flowable<BaseModel<Object>> confirmDeposit(@Query("id") long id);

    /**
     * Posts the buyout map and returns a BuyOutModel. initBuyOut returns a BuyOutOrderModel
     * instead.
     */
    @POST("/mall-portal/api/y/lease/buyoutSubmit")
    Flowable<BaseModel<BuyOutModel>> rentBuyOut(@Body Map<String, Object> params);

    @POST("/mall-portal/api/y/lease/initBuyout")
    Flowable<BaseModel<BuyOutOrderModel>> initBuyOut(@Body Map<String, Object> params);

    /**
     * The renewal map is posted as the body, and the reply is typed as a RenewalModel.
     */
    @POST("/mall-portal/api/y/lease/leaseRenewalSubmit")
    Flowable<BaseModel<RenewalModel>> renewalSubmit(@Body Map<String, Object> params);

    @GET("/mall-portal/api/y/lease/memberConfirmReceipt")
    Flowable<BaseModel<Object>> confirmReceiptRent(@Query("leaseOrderId") long id);

    /**
     * Sends the id under the name orderId on the order path, while remindShipment uses subOrderId.
     */
    @GET("/mall-portal/api/y/order/leaseRemindShipment")
    Flowable<BaseModel<Object>> rentRemindShipment(@Query("orderId") long id);

    @POST("/mall-portal/api/y/lease/submit")
    Flowable<BaseModel<SureRentModel>> createRentOrder(@Body Map<String, Object> params);

    /**
     * Posts the map to the lease surrender path. The payload is not typed.
     */
    @POST("/mall-portal/api/y/lease/surrender")
    Flowable<BaseModel<Object>> returnRent(@Body Map<String, Object> params);

    /**
     * Filters come from the map. The ranking returns as a List without paging.
     */
    @GET("/mall-portal/api/y/rank/rank")
    Flowable<BaseModel<List<RankModel>>> rankList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/order/remindShipment")
    Flowable<BaseModel<Object>> remindShipment(@Query("subOrderId") long id);

    /**
     * identity is always sent with the sub-order id, since it is a primitive int.
     */
    @GET("/mall-portal/api/y/order/delSubOrder")
    Flowable<BaseModel<Object>> deleteOrder(@Query("subOrderId") long id, @Query("identity") int identity);

    /**
     * The lease counterpart of deleteOrder, with the same identity argument.
     */
    @GET("/mall-portal/api/y/lease/delLeaseOrder")
    Flowable<BaseModel<Object>> deleteRentOrder(@Query("leaseOrderId") long id, @Query("identity") int identity);

    /**
     * Shares its path with orderEvaluate. The GET fetches an OrderEvaluateModel, and the POST
     * below sends one back as the body.
     */
    @GET("/mall-portal/api/y/product/comment")
    Flowable<BaseModel<OrderEvaluateModel>> orderEvaluateData(@Query("subOrderId") long id, @Query("type") int type);

    @POST("/mall-portal/api/y/product/comment")
    Flowable<BaseModel<Object>> orderEvaluate(@Body OrderEvaluateModel data);

    //------------用户模块------------

    @GET("/mall-portal/api/z/login/countryCode")
    Flowable<BaseModel<List<CountryModel>>> countryList();

    /**
     * These feedback paths lack the api segment that most other paths carry.
     */
    @POST("/mall-portal/feedback/add")
    Flowable<BaseModel<Object>> feedback(@Body Map<String, Object> params);

    @GET("/mall-portal/feedback/list")
    Flowable<BaseModel<List<FeedbackTypeModel>>> feedbackTypeList();

    /**
     * Binding a phone returns a full UserModel rather than an untyped payload.
     */
    @POST("/mall-portal/api/z/login/bindPhone")
    Flowable<BaseModel<UserModel>> bindPhone(@Body Map<String, Object> params);

    /**
     * A PUT with the map as the body on the member unbind path.
     */
    @PUT("/mall-portal/api/y/member/unbind")
    Flowable<BaseModel<Object>> unbindQuickLogin(@Body Map<String, Object> params);

    /**
     * Posts the map and returns the PaymentModel the caller needs to continue with payment.
     */
    @POST("/mall-portal/api/y/pay")
    Flowable<BaseModel<PaymentModel>> paymentConfig(@Body Map<String, Object> params);

    @GET("/mall-portal/api/y/afterSale/list")
    Flowable<BaseModel<BasePageModel<BuyOrderModel>>> afterSaleApplyList(@QueryMap Map<String, Object> params);

    /**
     * The int type is always present. The reasons come back as a List.
     */
    @GET("/mall-portal/api/y/afterSale/reason")
    Flowable<BaseModel<List<ReasonModel>>> reasonList(@Query("type") int type);

    @GET("/mall-portal/api/y/expressCompany/allList")
    Flowable<BaseModel<List<ExpressModel>>> expressList();

    /**
     * parentId is a boxed Long, so null omits it from the query. Each call returns one level of
     * areas.
     */
    @GET("/mall-portal/api/z/area/getArea")
    Flowable<BaseModel<List<AreaModel>>> areaList(@Query("parentId") Long parentId);

    /**
     * Sits under ums/message rather than the api prefix. It is paged by the two int arguments.
     */
    @GET("/mall-portal/ums/message/getMemberMessage")
    Flowable<BaseModel<BasePageModel<NotificationModel>>> notificationList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("/mall-portal/api/y/account/withdraw")
    Flowable<BaseModel<Object>> withdrawApply(@Body Map<String, Object> params);

    /**
     * Posts the map to the account RECPay path with an untyped payload.
     */
    @POST("/mall-portal/api/y/account/RECPay")
    Flowable<BaseModel<Object>> RECPay(@Body Map<String, Object> params);

    /**
     * PUT and GET share the member real path. The PUT sends a CertificationModel, and
     * certificationInfo reads one back.
     */
    @PUT("/mall-portal/api/y/member/real")
    Flowable<BaseModel<Object>> certification(@Body CertificationModel data);

    @GET("/mall-portal/api/y/member/real")
    Flowable<BaseModel<CertificationModel>> certificationInfo();

    /**
     * The same path as getUmsMemberType. Retrofit decodes each response into whichever element
     * type the method declares.
     */
    @GET("/mall-portal/api/y/member/getUmsMemberType")
    Flowable<BaseModel<List<UserTypeModel>>> userTypeList();

    /**
     * Although this is a POST, the map is bound with QueryMap, so its entries go into the URL
     * query string and the body is empty.
     */
    @POST("/mall-portal/api/z/login/loginByPhone")
    Flowable<BaseModel<UserModel>> phoneLogin(@QueryMap Map<String, Object> params);

    /**
     * Unlike the phone and username logins, this one sends its map as a request body.
     */
    @POST("/mall-portal/api/z/login/weChatLogin")
    Flowable<BaseModel<UserModel>> otherLogin(@Body Map<String, Object> params);

    /**
     * Another POST whose parameters travel in the query string through QueryMap, with no request
     * body.
     */
    @POST("/mall-portal/api/z/login/loginByUserName")
    Flowable<BaseModel<UserModel>> login(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/member/getMemberDetails")
    Flowable<BaseModel<UserModel>> userInfo();

    @POST("/mall-portal/api/z/register/forget")
    Flowable<BaseModel<Object>> resetPassword(@Body Map<String, Object> params);

    @POST("/mall-portal/api/z/register")
    Flowable<BaseModel<Object>> register(@Body Map<String, Object> params);

    @PUT("/mall-portal/api/y/member/password")
    Flowable<BaseModel<Object>> updatePassword(@Body Map<String, Object> params);

    @PUT("/mall-portal/api/y/member/phone")
    Flowable<BaseModel<Object>> updatePhone(@Body Map<String, Object> params);

    /**
     * The SMS request also puts its map in the URL query string instead of the POST body.
     */
    @POST("/mall-portal/api/z/sms/getSms")
    Flowable<BaseModel<Object>> smsCode(@QueryMap Map<String, Object> params);

    /**
     * Posts the map to the mchts path. The payload is typed as Object.
     */
    @POST("/mall-portal/api/y/mchts")
    Flowable<BaseModel<Object>> freeOpenShop(@Body Map<String, Object> params);

    //-------------------发现模块---------------------//

    @GET("/mall-portal/api/z/sell/home")
    Flowable<BaseModel<BuyHomeModel>> buyHome();

    @GET("/mall-portal/api/z/activities")
    Flowable<BaseModel<List<EventModel>>> eventList();

    /**
     * memberId is a boxed Long, so a null value leaves it out and only id is sent.
     */
    @GET("/mall-portal/api/z/activities/getInfo")
    Flowable<BaseModel<EventHomeModel>> eventDetail(@Query("id") long id, @Query("memberId") Long memberId);

    /**
     * A single int selects the ad positions. The ads return as a page.
     */
    @GET("/mall-portal/api/z/ad/getAdList")
    Flowable<BaseModel<BasePageModel<BannerModel>>> getAdList(@Query("adPositionTypes") int adPositionTypes);

    @GET("/mall-portal/api/z/industries")
    Flowable<BaseModel<List<IndustryModel>>> industryList();

    @GET("/mall-portal/api/z/article/getNewsList")
    Flowable<BaseModel<BasePageModel<NewsModel>>> newsList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/z/article/news/type")
    Flowable<BaseModel<List<NewsTypeModel>>> newsTypeList();

    /**
     * The long id fills the {id} path segment of the article URL.
     */
    @GET("/mall-portal/api/z/article/{id}")
    Flowable<BaseModel<NewsModel>> articleDetail(@Path("id") long id);

    /**
     * Both productId and status are primitives, so both are always sent.
     */
    @GET("/mall-portal/api/z/matching/getSpellGroupByProductId")
    Flowable<BaseModel<List<GroupBuyModel>>> groupBuyList(@Query("productId") long id, @Query("status") int status);

    /**
     * The long id fills the path segment. The specifications return as a List.
     */
    @GET("/mall-portal/api/z/products/specification/{id}")
    Flowable<BaseModel<List<GoodsSkuModel>>> productSkuList(@Path("id") long id);

    //-------------------首页---------------------//
    @GET("/mall-portal/api/z/matching/getSpellGroupProduct")
    Flowable<BaseModel<BasePageModel<GroupGoodsModel>>> groupGoodsList(@QueryMap Map<String, Object> params);

    /**
     * A null keyword is left out of the query, while page, pageSize and type are always sent.
     */
    @GET("/mall-portal/api/y/collect/list")
    Flowable<BaseModel<CollectionModel>> myCollections(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Query("type") int type, @Query("keyword") String keyword);

    @GET("/mall-portal/api/y/order/list")
    Flowable<BaseModel<BasePageModel<BuyOrderModel>>> orderList(@QueryMap Map<String, Object> params);

    /**
     * Combines a Path id with a QueryMap, so the id sits in the URL path and the other parameters
     * follow it as query values.
     */
    @GET("/mall-portal/api/z/products/{id}")
    Flowable<BaseModel<GoodsDetailModel>> productDetail(@Path("id") long id, @QueryMap Map<String, Object> params);

    /**
     * Query keys come from the map. The result is a page of ShopModel, the same shape as shopList.
     */
    @GET("/mall-portal/api/z/mchts/range")
    Flowable<BaseModel<BasePageModel<ShopModel>>> nearlyShopList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/z/mchts")
    Flowable<BaseModel<BasePageModel<ShopModel>>> shopList(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/video/shareRecording")
    Flowable<BaseModel<Object>> shareVideo(@Query("id") long id);

    @POST("/mall-portal/api/y/video/addOrUpdate")
    Flowable<BaseModel<Object>> publishVideo(@Body Map<String, Object> params);

    /**
     * A POST with only a query parameter, so the request body is empty.
     */
    @POST("/mall-portal/api/y/shop/z/getShopInfo")
    Flowable<BaseModel<ShopDetailModel>> shopById(@Query("mchtId") long mchtId);

    /**
     * Sends the member id as a query value through a GET. The payload is untyped.
     */
    @GET("/mall-portal/api/y/promote/cheer")
    Flowable<BaseModel<Object>> CheerUp(@Query("memberId") long memberId);

    @POST("/mall-portal/api/y/comment/release")
    Flowable<BaseModel<Object>> publishComment(@Body Map<String, Object> params);

    /**
     * A DELETE that identifies the comment by a query id.
     */
    @DELETE("/mall-portal/api/y/comment/delRelease")
    Flowable<BaseModel<Object>> deleteComment(@Query("id") long id);

    /**
     * A POST whose two values go in the query string, with no request body.
     */
    @POST("/mall-portal/api/z/getAddress")
    Flowable<BaseModel<CompanyAddressModel>> shopAddress(@Query("mchtId") long mchtId,@Query("type") int type);

    @GET("/mall-portal/api/y/account/transferWalletDetail")
    Flowable<BaseModel<TransferWalletHomeModel>> transferWalletDetails(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * Posts the transfer request map. The history is read separately through
     * transferWalletDetails.
     */
    @POST("/mall-portal/api/y/account/transferWalletApplication")
    Flowable<BaseModel<Object>> applyTransferWallet(@Body Map<String, Object> params);

    @GET("/mall-portal/api/y/member/personalCenter")
    Flowable<BaseModel<MineHomeModel>> mineHome();

    /**
     * Paged by the two int arguments. The whole page comes back wrapped in WithdrawHomeModel.
     */
    @GET("/mall-portal/api/y/account/withdrawDetail")
    Flowable<BaseModel<WithdrawHomeModel>> withdrawDetails(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/mall-portal/api/y/account/balanceDetail")
    Flowable<BaseModel<BalanceHomeModel>> balanceDetails(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * Unlike withdraw and balance, paging here travels in a map instead of as explicit arguments.
     */
    @GET("/mall-portal/api/y/account/dividendDetail")
    Flowable<BaseModel<BonusHomeModel>> bonusDetails(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/account/integralDetail")
    Flowable<BaseModel<IntegralHomeModel>> integralDetails(@QueryMap Map<String, Object> params);

    /**
     * A null objectName is left out of the query, while the paging ints are always present.
     */
    @GET("/mall-portal/api/y/task/taskIncome")
    Flowable<BaseModel<TaskIncomeHomeModel>> taskIncomeList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize,@Query("objectName") String objectName);

    @GET("/mall-portal/api/y/memberTeam/myInvite")
    Flowable<BaseModel<BasePageModel<MyInviteModel>>> myInvite(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    @GET("/mall-portal/api/y/memberTeam/myTeam")
    Flowable<BaseModel<MyTeamHomeModel>> myTeam(@QueryMap Map<String, Object> params);

    /**
     * A POST that sends its map as query parameters, leaving the body empty.
     */
    @POST("/mall-portal/api/y/member/bind")
    Flowable<BaseModel<Object>> bindInvitees(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/promote/whoCheer")
    Flowable<BaseModel<CheerUpModel>> getWhoCheerList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/mall-portal/api/y/promote/promote")
    Flowable<BaseModel<MyExtensionModel>> getProjectMine();

    /**
     * Takes no arguments and returns the records as a List.
     */
    @GET("/mall-portal/api/y/memberTeam/upgradeRecording")
    Flowable<BaseModel<List<UpGradModel>>> upgradeRecording();

    @GET("/mall-portal/api/z/live/home/list")
    Flowable<BaseModel<BasePageModel<LiveRoomModel>>> liveList(@QueryMap Map<String, Object> params);

    /**
     * Has the same result type as liveList but hits the search path.
     */
    @GET("/mall-portal/api/z/live/home/search")
    Flowable<BaseModel<BasePageModel<LiveRoomModel>>> liveSearch(@QueryMap Map<String, Object> params);

    @GET("/mall-portal/api/y/live/myNotice")
    Flowable<BaseModel<BasePageModel<AnnounceModel>>> myAnnounce(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    @GET("/mall-portal/api/y/live/noticeDetails")
    Flowable<BaseModel<AnnounceModel>> announceDetail(@Query("id") long id);

    @DELETE("/mall-portal/api/y/live/delNotice")
    Flowable<BaseModel<Object>> deleteAnnounce(@Query("id") long id);

    /**
     * Setting a reminder is a POST, while cancelRemind below is a GET. Both send the id as a query
     * value.
     */
    @POST("/mall-portal/api/y/live/showRemind")
    Flowable<BaseModel<Object>> broadcastRemind(@Query("id") long id);

    @GET("/mall-portal/api/y/live/cancelShowRemind")
    Flowable<BaseModel<Object>> cancelRemind(@Query("id") long id);

    @GET("/mall-portal/api/y/live/noticeList")
    Flowable<BaseModel<BasePageModel<AnnounceModel>>> announceList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * A POST with no parameters at all, so the request carries neither a query nor a body.
     */
    @POST("/mall-portal/api/y/live/pushLiveRoomDetails")
    Flowable<BaseModel<PushLivingInfoModel>> pushLiveRoomDetails();

    /**
     * Posts the live settings map. The reply has the same PushLivingInfoModel type as
     * pushLiveRoomDetails.
     */
    @POST("/mall-portal/api/y/live/pushLiveRoom")
    Flowable<BaseModel<PushLivingInfoModel>> createLive(@Body Map<String, Object> params);

    @POST("/mall-portal/api/y/live/foundNotice")
    Flowable<BaseModel<Object>> createAnnounce(@Body Map<String, Object> params);

    /**
     * The argument is sent under the name noticeId. The started room comes back as a
     * LiveRoomModel.
     */
    @GET("/mall-portal/api/y/live/beginShow")
    Flowable<BaseModel<LiveRoomModel>> nowBroadcast(@Query("noticeId") long id);

    /**
     * Paged playback records for the member whose long id is given.
     */
    @GET("/mall-portal/api/y/live/getPmsLivePlaybackList")
    Flowable<BaseModel<BasePageModel<LiveRecordModel>>> anchorLiveList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("memberId") long memberId);

    @DELETE("/mall-portal/api/y/live/delLivePlayback")
    Flowable<BaseModel<Object>> deleteLivePlayback(@Query("id") long id);

    @GET("/mall-portal/api/z/live/home/getLiveHomeInfo")
    Flowable<BaseModel<LiveHomeModel>> liveHome();

    @GET("/mall-portal/api/z/live/home/listLiveCategory")
    Flowable<BaseModel<List<LiveCategoryModel>>> liveCategory();

    /**
     * A PUT that carries the application map as its body.
     */
    @PUT("/mall-portal/api/y/live/applyForAnchor")
    Flowable<BaseModel<Object>> applyAnchor(@Body Map<String, Object> params);

    @GET("/mall-portal/api/y/member/chat/pageListByMemberId")
    Flowable<BaseModel<BasePageModel<CommunicateModel>>> communicateList(@QueryMap Map<String, Object> params);

    /**
     * The only call here whose payload is a plain String.
     */
    @GET("/mall-portal/api/y/member/getUserSig")
    Flowable<BaseModel<String>> userSig(@Query("userId") long userId);

    /**
     * The same path as userTypeList, but decoded into MemberTypeModel elements.
     */
    @GET("/mall-portal/api/y/member/getUmsMemberType")
    Flowable<BaseModel<List<MemberTypeModel>>> getUmsMemberType();

    /**
     * Deletes a chat entry through a GET with the id as a query value.
     */
    @GET("/mall-portal/api/y/member/chat/deleteInfoById")
    Flowable<BaseModel<Object>> deleteCommunicate(@Query("id") long id);
}
