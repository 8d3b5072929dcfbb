/*
 * Collects feedback text plus up to nine photos and submits them together in one request. A photo
 * is added one at a time: the add cell opens a camera-or-album sheet, granted permission launches
 * the picker, onActivityResult asks the presenter for an upload token, and getQiNiu uploads the
 * file and, on success, appends both the local media to the adapter and the uploaded address to
 * imageList. The two lists must stay in the same order, since removal by position is applied to
 * both. Submitting joins imageList with commas and ends the screen on success.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.torledor.shunlurider.mvp.contract.onway.FeedBackContract;
import com.torledor.shunlurider.mvp.presenter.onway.FeedBackPresenter;
import com.torledor.shunlurider.util.Qiniu;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈：文字加最多9张图片，图片逐张上传七牛后随反馈一起提交。
 */
public class FeedbackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Each code serves as both the permission request code and the picker request code, so
     * onPermissionsGranted and onActivityResult can tell camera from album by the same value.
     */
    private static final int CAMERA = 909;
    private static final int ALBUM = 188;
    /**
     * Compared against the add cell's position, which equals the photo count.
     */
    private static final int MAX_IMAGES = 9;

    /**
     * Gives lambdas and listeners a name for the activity itself.
     */
    private final FeedbackActivity self = this;

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_image_recycler_view)
    RecyclerView rvImageRecyclerView;

    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * 已上传图片地址（域名+key），与 adapter 的图片同序
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Four thumbnails per row.
        rvImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        feedbackImageAdapter = new FeedbackImageAdapter(this, new ArrayList<>());
        rvImageRecyclerView.setAdapter(feedbackImageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
        //图片选择处理：最后一格是加号
        feedbackImageAdapter.setOnItemClickListener(position -> {
            // The last cell is taken to be the add cell; its position is the number of photos
            // already added.
            if (position == feedbackImageAdapter.getItemCount() - 1) {
                // With 9 photos, the add cell sits at position 9, so the limit message shows
                // instead of the picker; with 3 photos it sits at 3 and the sheet opens.
                if (position == MAX_IMAGES) {
                    ToastUtil.showToast("最多上传9张照片");
                } else {
                    showSelectPhotoDialog();
                }
            } else {
                // Any other cell previews the picked photos, starting at the tapped one.
                PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
            }
        });
        //图片移除处理
        feedbackImageAdapter.setOnRemoveClickListener(position -> imageList.remove(position));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Leading and trailing spaces are trimmed, so input of only spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("content", content);
        // With no photos the join gives an empty string, so the field is always sent.
        map.put("images", TextUtils.join(",", imageList));
        showLoading();
        // The loading dialog stays up until feedBack or failure dismisses it.
        mPresenter.feedBack(RequestUtils.generateRequestBody(map));
    }

    /**
     * 显示选择相机/相册对话框
     */
    private void showSelectPhotoDialog() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener((v, item, position) -> {
            if (position == 0) {
                // With permission the camera opens at once; otherwise the request uses the same
                // code and onPermissionsGranted opens it later.
                if (PermissionUtil.checkPermission(self, Manifest.permission.CAMERA)) {
                    PictureUtils.openCamera(self, CAMERA);
                } else {
                    PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", CAMERA, Manifest.permission.CAMERA);
                }
            } else {
                // Album access follows the same check-then-request path with the ALBUM code.
                if (PermissionUtil.checkPermission(self, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PictureUtils.openAlbumOne(self, ALBUM);
                } else {
                    PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            // The sheet closes right after starting the action or the permission request.
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Resumes the action that was waiting on the permission, chosen by the request code.
        if (requestCode == ALBUM) {
            PictureUtils.openAlbumOne(self, ALBUM);
        } else if (requestCode == CAMERA) {
            PictureUtils.openCamera(self, CAMERA);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and unrelated request codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == ALBUM || requestCode == CAMERA)) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, so each round adds at most one photo.
            if (result == null || result.isEmpty()) return;
            // The dialog stays up through the token request and the upload, and is dismissed by
            // failure, or by the upload's failed or success callback.
            showLoading();
            // 先取七牛token，回调 getQiNiu 再上传
            mPresenter.getQiNiu(result.get(0));
        }
    }

    @Override
    public void getQiNiu(AQiNiuResult result, LocalMedia localMedia) {
        // 有压缩图就传压缩图
        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
        // Uploads with the token from the presenter's result; the callbacks below arrive later.
        Qiniu.get().upload(path, result.getToken()).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String error) {
                // A failed upload adds nothing to either list, so they stay aligned.
                Logger.get().e(error);
                dismissLoading();
                toast("图片上传失败");
            }

            @Override
            public void success(String key) {
                // Adding to the adapter and to imageList in one place keeps their positions
                // matched; the stored address is the domain joined directly to the returned key.
                dismissLoading();
                feedbackImageAdapter.addData(localMedia);
                imageList.add(result.getDomain() + key);
            }
        });
    }

    @Override
    public void feedBack(String msg) {
        dismissLoading();
        // A blank server message is replaced by a default, and the screen closes either way.
        toast(TextUtils.isEmpty(msg) ? "提交成功" : msg);
        finish();
    }

    @Override
    public void failure(String msg) {
        // The screen stays open so the user can retry.
        dismissLoading();
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cached files once the screen is gone.
        PictureUtils.clearCache(self);
    }
}
