/*
 * Serves WCommentContract's model: it lists CommentResult entries, posts and deletes rider
 * replies, and loads order details for two order kinds. Each is one IUserApi call, returned as an
 * Observable for the caller to subscribe to.
 */
package com.torledor.shunlurider.mvp.model.onway;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.net.HttpResult;
import com.torledor.shunlurider.api.IUserApi;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.WCommentContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WCommentModel implements WCommentContract.Model {
    @Override
    public Observable<HttpResult<List<CommentResult>>> CommentList(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).viewReviews(params);
    }

    /**
     * riderReply and deleteReply return a raw HttpResult with no type argument, so callers get no
     * typed payload from them.
     */
    @Override
    public Observable<HttpResult> riderReply(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).riderReply(params);
    }

    @Override
    public Observable<HttpResult> deleteReply(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).deleteReply(params);
    }

    /**
     * The detail method reads a wash-car order and rescueDetail reads a road-rescue order. Each has
     * its own endpoint and result type, so pick the one that matches the order kind.
     */
    @Override
    public Observable<HttpResult<AWashCarOrderResult>> detail(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).washCarOrderDetails(params);
    }

    @Override
    public Observable<HttpResult<RescueOrderResult>> rescueDetail(Map<String, RequestBody> params) {
        return Http.get().apiService(IUserApi.class).roadRescueOrderDetails(params);
    }
}
