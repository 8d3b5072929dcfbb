/*
 * Repeats ARModel's road rescue order routing and adds review handling: listing reviews, posting a
 * rider's reply and deleting a reply. Every method hands the caller's request-body map to a single
 * user API call, and the class keeps no state.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WRContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentModel implements WRContract.RCommentModel {

    @Override
    public Observable<HttpResult<List<RescueOrderResult>>> list(Map<String, RequestBody> map) {
        // list, detail, receive, setOut and washCarUponConfirmed match ARModel line for line, so a
        // change to any of those endpoints affects both models.
        return Http.get().apiService(IUserApi.class).roadRescueOrderList(map);
    }

    @Override
    public Observable<HttpResult<RescueOrderResult>> detail(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderDetails(map);
    }

    @Override
    public Observable<HttpResult> receive(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderReceive(map);
    }

    @Override
    public Observable<HttpResult> setOut(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).departure(map);
    }

    @Override
    public Observable<HttpResult> washCarUponConfirmed(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).washCarUponConfirmed(map);
    }

    @Override
    public Observable<HttpResult<List<CommentResult>>> CommentList(Map<String, RequestBody> map) {
        // CommentList is capitalised because the overridden contract method is declared that way.
        // It reads viewReviews and returns CommentResult items rather than orders.
        return Http.get().apiService(IUserApi.class).viewReviews(map);
    }

    @Override
    public Observable<HttpResult> riderReply(Map<String, RequestBody> map) {
        // riderReply and deleteReply both return a raw HttpResult with no typed body, unlike
        // CommentList, which yields a list of CommentResult.
        return Http.get().apiService(IUserApi.class).riderReply(map);
    }

    @Override
    public Observable<HttpResult> deleteReply(Map<String, RequestBody> map) {
        return Http.get().apiService(IUserApi.class).deleteReply(map);
    }

}
