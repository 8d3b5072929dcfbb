/*
 * Edits the signed-in user's profile: it loads the current values, lets the user change avatar,
 * gender, birthday and nickname, and saves them all in one request. initData asks the presenter
 * for the user info, and userSuccess copies it into the fields and the on-screen items. The avatar
 * takes a longer path: dialog, then camera or album once permissions are held, then
 * onActivityResult, then uploadImage asks the presenter for a Qiniu token, then getQiNiu, then
 * upload, which sets image_url when it succeeds. The save button sends the current fields, and
 * updateUser closes the screen when the save succeeds.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.adapter.callback.OnItemClickListener;
import com.torledor.go.common.dialog.BottomSheetListDialog;
import com.torledor.go.common.dialog.SexChooseDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.Dimens;
import com.torledor.go.common.utils.PermissionUtil;
import com.torledor.go.common.utils.PictureUtils;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.utils.image.GlideUtil;
import com.torledor.go.common.utils.logs.Logger;
import com.torledor.go.common.widget.FormItemView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AQiNiuResult;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.onway.AccountContract;
import com.torledor.shunlurider.mvp.presenter.onway.AccountPresenter;
import com.torledor.shunlurider.util.Qiniu;
import com.torledor.shunlurider.util.RequestUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AccountSettingActivity extends BaseMvpActivity<AccountPresenter> implements AccountContract.View, EasyPermissions.PermissionCallbacks {
    private final AccountSettingActivity self = this;
    /**
     * Each request code is used twice: to ask for permissions and to start the picker activity.
     * This lets onPermissionsGranted tell which picker to open.
     */
    private static final int ALBUM_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Both permissions must be held before the camera or the album is opened.
     */
    private static final String[] PERMISSION = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.fiv_user_sex)
    FormItemView fivUserSex;
    @BindView(R.id.fiv_user_birthday)
    FormItemView fivUserBirthday;
    @BindView(R.id.fiv_nickname)
    FormItemView fivNickname;
    /**
     * These four fields hold exactly what the save button sends. They are filled from the server
     * in userSuccess and then overwritten by the avatar upload and the pickers.
     */
    String image_url;
    String nickName;
    String userBirthday;
    /**
     * 0 is shown with the first gender label; any other value gets the second.
     */
    int userSex = 0;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tlToolbar.setTitle("个人信息");
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        mPresenter.getUserInfo(RequestUtils.generateRequestBody(map));
    }
    /**
     * A single handler for all four clickable views.
     */
    @OnClick({R.id.ll_user_head, R.id.fiv_user_sex, R.id.fiv_user_birthday,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_head:
                BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
                avatarDialog.setItem("拍照", "相册选择");
                avatarDialog.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object data, int position) {
                        // Position 0 opens the camera and any other position opens the album.
                        if (position == 0) {
                            gotoCamera();
                        } else {
                            gotoAlbum();
                        }
                        avatarDialog.dismiss();
                    }
                });
                if (avatarDialog.isShowing()) {
                    avatarDialog.dismiss();
                } else {
                    avatarDialog.show();
                }
                break;
            case R.id.fiv_user_sex:
                SexChooseDialog sexChooseDialog = new SexChooseDialog(self);
                sexChooseDialog.setOnSexChooseListener(new SexChooseDialog.OnSexChooseListener() {
                    @Override
                    public void onChoose(SexChooseDialog dialog, int sex) {
                        // The chosen value is shown at once but only sent when the save button is
                        // pressed.
                        fivUserSex.setRightText(sex == 0 ? "男" : "女");
                        userSex = sex;
                        sexChooseDialog.dismiss();
                    }
                    @Override
                    public void onCancel(SexChooseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                if (sexChooseDialog.isShowing()) {
                    sexChooseDialog.dismiss();
                } else {
                    sexChooseDialog.show();
                }
                break;
            case R.id.fiv_user_birthday:
                // Holds the current time. It is used below as the end of the picker's range, so no
                // date after today can be picked.
                Calendar calendarStart = Calendar.getInstance();
                TimePickerBuilder pvTime = new TimePickerBuilder(self, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int year = calendar.get(Calendar.YEAR); // 获取年份
                        int month = calendar.get(Calendar.MONTH); // 获取月份
                        int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取日
                        String years = String.valueOf(year);
                        String months = String.valueOf(month + 1);
                        String days = String.valueOf(day);
                        // Month and day are padded to two digits. For example, month index 2 gives
                        // "03" and day 5 gives "05", so the text reads year-03-05.
                        if (month + 1 > 0 && month + 1 < 10) {
                            months = "0" + (month + 1);
                        }
                        if (day > 0 && day < 10) {
                            days = "0" + day;
                        }
                        userBirthday = years + "-" + months + "-" + days;
                        fivUserBirthday.setRightText(userBirthday);
                    }
                });

                pvTime.setCancelText("取消");//取消按钮文字
                pvTime.setSubmitText("确定");//确认按钮文字
                pvTime.setContentTextSize(Dimens.getSp(self, R.dimen.sp_18));//滚轮文字大小
                pvTime.setTitleSize(Dimens.getSp(self, R.dimen.sp_18));//标题文字大小
                pvTime.setTitleText("选择出生日期");//标题文字
                pvTime.setTitleColor(Color.BLACK);//标题文字颜色
                pvTime.setSubmitColor(Color.BLACK);//确定按钮文字颜色
                pvTime.setCancelColor(Color.BLACK);//取消按钮文字颜色

                // No start bound is given; only the end is limited, to today.
                pvTime.setRangDate(null, calendarStart);
                pvTime.build().show();
                break;
            case R.id.tv_save:
                  // The nickname is read from the form item when saving, while the other values
                  // come from the fields.
                  nickName = fivNickname.getRightText();
                  Map<String, Object> map = new HashMap<>();
                  map.put("authentication", UserSP.get().getToken());
                  map.put("avatar",image_url);
                  map.put("birthday",userBirthday);
                  map.put("gender",userSex);
                  map.put("nickName",nickName);
                  showLoading();
                  mPresenter.updateUserInfo(RequestUtils.generateRequestBody(map));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives no RESULT_OK and is ignored; both request codes lead to the
        // same upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST:
                    uploadImage(data);
                    break;
                case CAMERA_REQUEST:
                    uploadImage(data);
                    break;
            }
        }
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void userSuccess(AUserResult result) {
        dismissLoading();
        if(result!=null){
            nickName = result.getNickName();
            userBirthday = result.getBirthday();
            userSex =result.getGender();
            image_url =  result.getAvatar();
            fivNickname.setRightText(nickName);
            fivUserBirthday.setRightText(userBirthday);
            fivUserSex.setRightText(userSex == 0 ? "男" : "女");
            GlideUtil.load(self, image_url,ivUserHead);
        }
    }

    @Override
    public void getQiNiu(AQiNiuResult qiniuTokenResult, LocalMedia localMedia) {
        // Uploads the compressed file when the picker compressed one, otherwise the original path.
        upload(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath(), qiniuTokenResult, localMedia);
    }

    @Override
    public void updateUser(String msg) {
        dismissLoading();
        ToastUtil.showToast(msg);
        // Leaves the screen after a successful save.
        onBackPressed();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any request code other than CAMERA_REQUEST opens the album, once all of PERMISSION is held.
        if (!PermissionUtil.checkPermission(self, PERMISSION)) return;
        if (requestCode == CAMERA_REQUEST) {
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        }
    }

    /**
     * Only a permanent denial leads to the settings dialog; otherwise nothing happens, and the
     * user can tap the avatar again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 当有权限没有被同意的时候调用
        if (EasyPermissions.somePermissionPermanentlyDenied(self, perms)) {
            // 引导用户去设置页开启权限
            new AppSettingsDialog.Builder(self)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    /**
     * If permissions are missing, the request is sent with ALBUM_REQUEST, so that granting them
     * later opens the album.
     */
    private void gotoAlbum() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        } else {
            PermissionUtil.requestPermission(self, "需求使用相机权限", ALBUM_REQUEST, PERMISSION);
        }
    }

    /**
     * Same as gotoAlbum, but with CAMERA_REQUEST, so that granting the permissions opens the
     * camera.
     */
    private void gotoCamera() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }



    /**
     * Only the first picked item is used. The loading view stays up until failure() or the upload
     * callback dismisses it.
     */
    private void uploadImage(Intent data) {
        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
        if (resultList != null && !resultList.isEmpty()) {
            //先获取七牛token
            showLoading();
            mPresenter.getQiNiu(resultList.get(0));
        }
    }

    /**
     * On success the avatar URL is the token's domain directly followed by the returned key, so
     * any separator must already be part of the domain. The new URL only reaches the server when
     * the save button is pressed.
     */
    private void upload(String file, AQiNiuResult qiniuTokenResult, LocalMedia localMedia) {
        Qiniu.get().upload(file, qiniuTokenResult.getToken())
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String error) {
                        Logger.get().e(error);
                        ToastUtil.showToast(error);
                        dismissLoading();
                    }
                    @Override
                    public void success(String key) {
                        image_url = qiniuTokenResult.getDomain() + key;
                         GlideUtil.load(self, image_url,ivUserHead);
                        dismissLoading();
                    }
                });
    }
}
