/*
 * Lets a rider attach photos and then confirm an order as arrived or completed. Each picked or
 * captured image first goes to the presenter's getQiNiu request, which answers through the view
 * method getQiNiu with an upload token and domain. The file is then uploaded; on success it is
 * added to the grid adapter, and its domain-plus-key address is added to imageList. The confirm
 * button needs at least one address and asks for confirmation, then joins the addresses into one
 * comma-separated field and sends them with the token, coordinates and status to one of two
 * presenter calls. The presenter reports back through confirmSuccess or failure.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.adapter.callback.OnItemClickListener;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.PermissionUtil;
import com.torledor.go.common.utils.PictureUtils;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.utils.logs.Logger;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.FeedbackImageAdapter;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.mvp.contract.onway.OrderConfirmContract;
import com.torledor.shunlurider.mvp.presenter.onway.OrderConfirmPresenter;
import com.torledor.shunlurider.util.Qiniu;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderConfirmActivity extends BaseMvpActivity<OrderConfirmPresenter> implements OrderConfirmContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Reference to the activity for use inside anonymous listeners, where this would mean the
     * listener.
     */
    private final OrderConfirmActivity self = this;

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_image_recycler_view)
    RecyclerView rvImageRecyclerView;
    @BindView(R.id.btn_Confirm)
    Button btn;
    /**
     * Read from the extras. Type 1 gives arrival wording and orderStatus 4; any other value gives
     * completion wording and status 5.
     */
    private int type;
    private  int orderNo;
    /**
     * orderType 1 sends orderNo as washCarOrderId through worderConfirm; any other value sends it
     * as roadRescueOrderId through rorderConfirm.
     */
    private int orderType;
    /**
     * Coordinates from the extras, sent unchanged as latitude and longitude; they stay 0.0 when
     * the extras are absent.
     */
    private  double lat;
    private double lng;
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * Uploaded image addresses, appended in the same success callback that appends to the
     * initially empty adapter, so both grow in the same order and onRemove can use one index for
     * both.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_release_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initListener dereferences feedbackImageAdapter, so this setup must already have run when
        // listeners are attached.
        initFeedbackImageRecyclerView();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());

        //图片选择处理
        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on the last cell opens the camera/album dialog unless that cell is at
                // index 9, which caps the grid. Any other cell opens a preview starting at that
                // position. Example: with three cells, taps at 0 or 1 preview and a tap at 2 opens
                // the dialog.
                if (position == feedbackImageAdapter.getItemCount() - 1) {
                    if (position == 9) {
                        ToastUtil.showToast("最多上传9张照片");
                    } else {
                        showSelectPhotoDialog();
                    }
                } else {
                    PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
                }
            }
        });
        //图片移除处理
        feedbackImageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                // Removes the address at the index the adapter reports, keeping imageList aligned
                // with the grid.
                imageList.remove(position);
            }
        });
        btn.setOnClickListener(v->{

            // Blocks confirmation until at least one upload has succeeded, since only successful
            // uploads enter imageList.
            if (imageList.size()<1){
                ToastUtil.showToast("至少上传一张图片");
                return;
            }
            riderArrive();

        });


    }

    @Override
    public void initData() {
        super.initData();
        // Keys match those written by toThisActivity. With no extras, every field keeps its
        // default of 0 and the toolbar title is not set here.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            orderNo = extras.getInt("order_no");
            type = extras.getInt("type");
            if (type == 1 ){
                tlToolbar.setTitle("确认送达");
            }else {
                tlToolbar.setTitle("确认完成");
            }
            orderType = extras.getInt("orderType");
            lat = extras.getDouble("lat");
            lng = extras.getDouble("lng");
        }
    }

    private void initFeedbackImageRecyclerView() {
        // Four columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvImageRecyclerView.setLayoutManager(gridLayoutManager);
        feedbackImageAdapter = new FeedbackImageAdapter(this, new ArrayList<>());
        rvImageRecyclerView.setAdapter(feedbackImageAdapter);
    }

    @Override
    public void failure(String error) {
        Logger.get().e(error);
        dismissLoading();
        toast(error);
    }

    /**
     * Packs the order id, type, order type and coordinates under the keys initData reads.
     */
    public static void toThisActivity(Activity activity, int orderno,int type,int ordertype,double lat,double lng ) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_no", orderno);
        bundle.putInt("type", type);
        bundle.putInt("orderType", ordertype);
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 显示选择相机/相册对话框
     */
    private void showSelectPhotoDialog() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // Item 0 is the camera and any other item is the album. If the permission is
                // missing, it is requested with the request code that opens that picker, so
                // onPermissionsGranted can resume the matching action.
                if (position == 0) {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.CAMERA})) {
                        PictureUtils.openCamera(self, PictureConfig.REQUEST_CAMERA);
                    } else {
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", PictureConfig.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA});
                    }
                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        PictureUtils.openAlbumOne(self, PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", PictureConfig.CHOOSE_REQUEST, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                }
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Once permission is granted, the album opens for a single pick, as when permission is
            // already held.
            PictureUtils.openAlbumOne(self, PictureConfig.CHOOSE_REQUEST);
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            // The camera request code resumes the camera, matching the branch in
            // showSelectPhotoDialog.
            PictureUtils.openCamera(self, PictureConfig.REQUEST_CAMERA);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog. An ordinary denial does nothing, and
        // the user can tap the add cell again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureUtils.clearCache(self);
    }

    private void upload(String path, AQiNiuResult result, LocalMedia localMedia) {
        // The token comes from the presenter's getQiNiu answer. On failure only the loading
        // indicator is hidden, so nothing is added to the grid or to imageList and the user may
        // pick again.
        Qiniu.get().upload(path, result.getToken()).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String error) {
                Logger.get().e(error);
                dismissLoading();
            }

            @Override
            public void success(String key) {
                dismissLoading();
                feedbackImageAdapter.addData(localMedia);
                // Domain and key are joined with no separator: domain D and key K give DK, so any
                // slash must already be in the domain.
                imageList.add(result.getDomain()+key);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; album and camera results both go through the same
        // upload path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    uploadImage(data);
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    uploadImage(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(Intent data) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        // A missing or empty result returns before showLoading, so no indicator is left showing.
        if (result == null || result.isEmpty()) return;
        showLoading();
        // Only the first selected item is uploaded, one image per pick.
        LocalMedia localMedia = result.get(0);
        mPresenter.getQiNiu(localMedia);
    }

    @Override
    public void confirmSuccess(String msg) {
        // Closes the screen once the confirm request succeeds.
        dismissLoading();
        toast(msg);
        finish();
    }

    @Override
    public void getQiNiu(AQiNiuResult result, LocalMedia localMedia) {
        //上传七牛
        String path  = "";
        // Uploads the compressed file when the picker produced one, otherwise the original path.
        if (localMedia.isCompressed()) {
            path = localMedia.getCompressPath();
        } else {
            path = localMedia.getPath();
        }
        upload(path, result, localMedia);
    }

    private void riderArrive(){
        TakeOrderDialog dialog = new TakeOrderDialog(self);
        if (type==1){
            dialog.setTitle("确定到达吗?");
        }else {
            dialog.setTitle("确定完成吗?");
        }
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                StringBuilder stringBuilder = new StringBuilder();
                // Blank addresses are skipped. Each kept one gets a trailing comma, and the last
                // comma is cut below. Example: [a, "", b] gives "a,b," and then "a,b".
                for (String s : imageList){
                    if (!TextUtils.isEmpty(s)){
                        stringBuilder.append(s).append(",");
                    }
                }
                if (stringBuilder.length()>0){
                    stringBuilder=new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
                }
                Map<String, Object> map = new HashMap<>();
                // Request body fields: the user's token, the joined image addresses, the
                // coordinates and a status chosen by type.
                map.put("authentication", UserSP.get().getToken());
                map.put("image", stringBuilder.toString());
                map.put("latitude", lat);
                map.put("longitude", lng);
                if (type == 1){
                    map.put("orderStatus", 4);
                }else {
                    map.put("orderStatus", 5);
                }


                if (orderType ==1){
                    map.put("washCarOrderId", orderNo);
                    // Loading is shown just before the request; confirmSuccess or failure hides
                    // it.
                    showLoading();
                    mPresenter.worderConfirm(RequestUtils.generateRequestBody(map));
                }else {
                    map.put("roadRescueOrderId", orderNo);
                    showLoading();
                    mPresenter.rorderConfirm(RequestUtils.generateRequestBody(map));
                }
            }
        });
        dialog.show();
    }

}
