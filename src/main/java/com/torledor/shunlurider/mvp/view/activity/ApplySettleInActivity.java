/*
 * Collects a merchant settle-in application and submits it through WApplyPresenter. The form takes
 * a real name, an ID number, three ID photos, an optional shop, a service type and agreement
 * consent. On start, if a token is stored, getApply fills in an earlier application. Each photo
 * tap records which slot is being filled in imageType and opens the camera or album;
 * onActivityResult hands the picked media to the presenter, and the getQiNiu callback uploads the
 * file with Qiniu and stores the resulting URL in the matching field. Submit checks the fields in
 * order and posts them, and applySuccess updates UserSP and opens the result screen.
 */
package com.torledor.shunlurider.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.PermissionUtil;
import com.torledor.go.common.utils.PictureUtils;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.utils.image.GlideUtil;
import com.torledor.go.common.utils.logs.Logger;
import com.torledor.go.common.widget.FormItemView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.ApplyInfo;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;
import com.torledor.shunlurider.mvp.contract.onway.WApplyContract;
import com.torledor.shunlurider.mvp.presenter.onway.WApplyPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.ASettleInResultActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.AShopListActivity;
import com.torledor.shunlurider.util.IdCardUtil;
import com.torledor.shunlurider.util.Qiniu;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请入驻界面
 */
public class ApplySettleInActivity extends BaseMvpActivity<WApplyPresenter> implements WApplyContract.View {


    /**
     * ButterKnife assigns these fields from the layout ids in the annotations, through
     * ApplySettleInActivity_ViewBinding, and its unbind sets them back to null.
     */
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rbtn_group)
    RadioGroup radioGroup;
    @BindView(R.id.fiv_real_name)
    FormItemView fiv_real_name;
    @BindView(R.id.fiv_card_number)
    FormItemView fiv_card_number;
    @BindView(R.id.iv_card_front)
    ImageView iv_card_front;
    @BindView(R.id.iv_card_back)
    ImageView iv_card_back;
    @BindView(R.id.iv_handheld_card_photo)
    ImageView iv_handheld_card_photo;
    @BindView(R.id.fiv_select_store)
    FormItemView fiv_select_store;
    @BindView(R.id.cb_agree)
    CheckBox checkBox;
    /**
     * getApply checks wRb when the stored type is 1 and rRb for any other type, which fires the
     * radio group listener that sets type.
     */
    @BindView(R.id.rbtn_car_wash)
    RadioButton wRb;
    @BindView(R.id.rbtn_road_rescue)
    RadioButton rRb;
    /**
     * These hold remote image URLs, filled either by a finished upload or by the getApply prefill;
     * submit refuses to send until all three are non-empty.
     */
    private String idCardFront;
    private String idCardBack;
    private String handPhoto;

    /**
     * Set when a shop comes back from AShopListActivity; while null, submit sends an empty shopId.
     */
    private AShopResult shopResult;
    /**
     * Lambdas and anonymous listeners below pass self where an Activity is needed, since inside an
     * anonymous class this would mean the listener.
     */
    private ApplySettleInActivity self = this;
    /**
     * Service type sent on submit: 1 for the car-wash button, 2 for road rescue; it stays 1 unless
     * the radio group or the prefill changes it.
     */
    private int type = 1;

    //请求码
    private static final int CAMERA_REQUEST = 2;
    private static final int ALBUM_REQUEST = 1;
    private static final int STORE = 3;
    /**
     * gotoCamera and gotoAlbum both require camera and storage-read permission before opening a
     * picker.
     */
    private static final String[] PERMISSION = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    //0 正面 1反面 2手持
    private int imageType = 0;

    //返回的类型 0 从登录进来，返回登录页 2 已有申请，直接返回
    private int backType = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply;
    }

    @Override
    public void failure(String message) {
        // Hides the loading indicator that submit or an upload turned on, then shows the server
        // message.
        dismissLoading();
        ToastUtil.showToast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // Without a stored token no prefill request is made and the form starts empty.
        if (!TextUtils.isEmpty(UserSP.get().getToken())) {
            mPresenter.getApply(UserSP.get().getToken());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // When getApply found an existing application (backType 2) this goes back normally;
        // otherwise it opens the login screen. The activity finishes in both cases.
        tlToolbar.setOnLeftClickListener(v -> {
            if (backType == 2) {
                onBackPressed();
            } else {
                startActivity(ALoginActivity.class);
            }
            finish();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String name = fiv_real_name.getRightText();
            String idCard = fiv_card_number.getRightText();
            // The checks run in order and the first failure shows its toast and stops. For
            // example, a filled name with an ID number that fails IdCardUtil.validate_effective
            // shows the invalid-ID toast without checking the photos.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showToast("请输入身份证号码");
                return;
            }
            if (!IdCardUtil.validate_effective(idCard)) {
                ToastUtil.showToast("请输入正确的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(idCardFront)) {
                ToastUtil.showToast("请上传身份证正面照片");
                return;
            }
            if (TextUtils.isEmpty(idCardBack)) {
                ToastUtil.showToast("请上传身份证反面照片");
                return;
            }
            if (TextUtils.isEmpty(handPhoto)) {
                ToastUtil.showToast("请上传手持身份证照片");
                return;
            }
            if (!checkBox.isChecked()) {
                ToastUtil.showToast("请同意商家入驻协议");
                return;
            }
            // Keys become the request body fields; the stored token goes under authentication.
            Map<String, Object> map = new HashMap<>();
            map.put("authentication", UserSP.get().getToken());
            map.put("handPhoto", handPhoto);
            map.put("idCardBack", idCardBack);
            map.put("idCardFront", idCardFront);
            map.put("idNum", idCard);
            map.put("realName", name);
            if (shopResult != null) {
                map.put("shopId", shopResult.getId());
            } else {
                map.put("shopId", "");
            }

            map.put("type", type);
            // failure() hides this indicator; on success applySuccess finishes the activity
            // instead.
            showLoading();
            mPresenter.apply(RequestUtils.generateRequestBody(map));
        });

        // Maps the checked button id to type; any other id leaves type unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_car_wash:
                    type = 1;
                    break;
                case R.id.rbtn_road_rescue:
                    type = 2;
                    break;
            }
        });
        // Each of the three image views builds its own dialog. imageType is set when an item is
        // picked, before the picker opens, so the later upload callback knows which slot to fill.
        iv_card_front.setOnClickListener(v -> {
            BottomSheetListDialog dialog = new BottomSheetListDialog(self);
            dialog.setItem("拍照", "相册选择");
            dialog.setItemClickListener((itemView, item, position) -> {
                imageType = 0;
                if (position == 0) {
                    gotoCamera();
                } else {
                    gotoAlbum();
                }
                dialog.dismiss();
            });
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        });
        // Same flow as the front photo, with imageType 1 for the back of the card.
        iv_card_back.setOnClickListener(v -> {
            BottomSheetListDialog dialog = new BottomSheetListDialog(self);
            dialog.setItem("拍照", "相册选择");
            dialog.setItemClickListener((itemView, item, position) -> {
                imageType = 1;
                if (position == 0) {
                    gotoCamera();
                } else {
                    gotoAlbum();
                }
                dialog.dismiss();
            });
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        });
        // Same flow again, with imageType 2 for the handheld photo.
        iv_handheld_card_photo.setOnClickListener(v -> {
            BottomSheetListDialog dialog = new BottomSheetListDialog(self);
            dialog.setItem("拍照", "相册选择");
            dialog.setItemClickListener((itemView, item, position) -> {
                imageType = 2;
                if (position == 0) {
                    gotoCamera();
                } else {
                    gotoAlbum();
                }
                dialog.dismiss();
            });
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        });
        // The chosen shop comes back in onActivityResult under request code STORE.
        fiv_select_store.setOnClickListener(v -> {
            startActivityForResult(AShopListActivity.class, STORE);
        });
    }

    @Override
    public WApplyPresenter createPresenter() {
        return new WApplyPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or shop list leaves the current values
        // alone.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Album and camera results both go to uploadImage; the slot to fill comes from
                // imageType, not from the request code.
                case ALBUM_REQUEST:
                    uploadImage(data);
                    break;
                case CAMERA_REQUEST:
                    uploadImage(data);
                    break;
                case STORE:
                    // Reads the Serializable extra "shop" and shows its name in the store row.
                    shopResult = (AShopResult) data.getExtras().getSerializable("shop");
                    fiv_select_store.setRightText(shopResult.getName());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 打开相机进行选择
     */
    private void gotoCamera() {
        // With both permissions granted it opens the camera with cropping; otherwise it only
        // requests the permissions.
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    /**
     * 打开相册进行选择
     */
    private void gotoAlbum() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        } else {
            PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(Intent data) {
        // Only the first selected item is uploaded. An empty or null selection does nothing and
        // shows no loading indicator.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && !selectList.isEmpty()) {
            showLoading();
            // The getQiNiu callback below receives an AQiNiuResult together with this same media
            // item and starts the upload.
            mPresenter.getQiNiu(selectList.get(0));
        }
    }

    @Override
    public void applySuccess(String data) {
        ToastUtil.showToast(data);
        // Stores status "2" and the type as a string, so a road-rescue application saves user type
        // "2".
        UserSP.get().setStatus("2");
        UserSP.get().setUserType(String.valueOf(type));
        startActivity(ASettleInResultActivity.class);
        finish();
    }

    @Override
    public void getQiNiu(AQiNiuResult result, LocalMedia localMedia) {
        String path;
        // Uses the compressed file when the picker produced one, and the original path otherwise.
        if (localMedia.isCompressed()) {
            path = localMedia.getCompressPath();
        } else {
            path = localMedia.getPath();
        }
        upload(path, result, localMedia);
    }

    @Override
    public void getApply(ApplyInfo data) {
        dismissLoading();
        // Nothing is filled in when there is no data, the type is 0, or there is no handheld
        // photo.
        if (data == null || data.getType() == 0 || TextUtils.isEmpty(data.getHandPhoto())) {
            return;
        }
        // From here on the toolbar back button returns instead of opening login.
        backType = 2;
        if (data.getType() == 1) {
            wRb.setChecked(true);
        } else {
            rRb.setChecked(true);
        }
        // Restores the ID number, type and the three photo URLs; the real-name field is left as it
        // is.
        fiv_card_number.setRightText(data.getIdNum());
        idCardFront = data.getIdCardFront();
        idCardBack = data.getIdCardBack();
        handPhoto = data.getHandPhoto();
        GlideUtil.load(self, idCardFront, iv_card_front);
        GlideUtil.load(self, idCardBack, iv_card_back);
        GlideUtil.load(self, handPhoto, iv_handheld_card_photo);
    }

    /**
     * 上传
     */
    private void upload(String newPath, AQiNiuResult result, LocalMedia localMedia) {
        // Uploads the local file with the token from result; the listener callbacks update the
        // form.
        Qiniu.get().upload(newPath, result.getToken())
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String errorMsg) {
                        // On failure the error is only logged and the loading indicator hidden, so
                        // the slot keeps its previous URL.
                        Logger.get().e(errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void success(String key) {
                        dismissLoading();
                        // The URL is the domain with the key appended and no separator added:
                        // domain D plus key K gives DK.
                        String url = result.getDomain() + key;
                        Log.d("上传图片返回结果：", key);
                        // imageType is read when the upload finishes, not when it started.
                        switch (imageType) {
                            case 0:
                                idCardFront = url;
                                GlideUtil.load(self, url, iv_card_front);
                                break;
                            case 1:
                                idCardBack = url;
                                GlideUtil.load(self, url, iv_card_back);
                                break;
                            case 2:
                                handPhoto = url;
                                GlideUtil.load(self, url, iv_handheld_card_photo);
                                break;
                        }
                    }
                });
    }
}
