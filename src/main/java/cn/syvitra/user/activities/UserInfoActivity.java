/*
 * Edits the logged-in customer's profile. onCreate fills the form from the cached JSON, then asks
 * the server. Every returned profile, from the load, the save or the photo upload, goes through
 * refreshView, which writes the views and the two values held outside them, customerSex and
 * customerBirthday. Saving gathers the form and those two values into a new CustomerInfo. A head
 * photo is either taken or picked, copied to the cache by onActivityResult and uploaded, while
 * request progress drives the loading dialog through onRequestStart and onRequestFinish.
 */
package cn.syvitra.user.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CustomerInfoPresenter;
import cn.syvitra.user.presenter.UpdateCustomerInfoPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;
import cn.syvitra.user.views.RoundImageView;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人信息: shows the cached profile at once, then the one loaded from the server; edits name,
 * sex, birthday, email and inviter, uploads a new head photo from the camera or the gallery, and
 * logs out. Every profile the server returns replaces the cached "CustomerInfo", which
 * MainActivity's drawer header reads back.
 */
public class UserInfoActivity extends BaseActivity implements CustomerInfoPresenter, UpdateCustomerInfoPresenter {

    /**
     * Request codes for startActivityForResult; onActivityResult ignores any other code.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;     //拍照
    private static final int CHOOSE_PHOTO_REQUEST_CODE = 2;   //相册
    /**
     * Kept apart from the two photo codes because it answers a permission request, not an activity
     * result.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    @Bind(R.id.userInfoHead)
    RoundImageView mUserInfoHead;
    @Bind(R.id.userInfoPhone)
    TextView mUserInfoPhone;
    @Bind(R.id.userInfoName)
    EditText mUserInfoName;
    @Bind(R.id.userInfoSex)
    TextView mUserInfoSex;
    @Bind(R.id.userInfoBirthday)
    TextView mUserInfoBirthday;
    @Bind(R.id.userInfoEmail)
    EditText mUserInfoEmail;
    @Bind(R.id.userInfoInviter)
    EditText mUserInfoInviter;

    private LoadingDialog mDialog;
    /**
     * 性别: 1 男, 2 女, 0 未设置
     */
    private int customerSex;
    /**
     * Date text without a time part; showBirthdayPicker appends " 00:00" to it when opening the
     * picker there, so it must keep the form the picker's callback writes.
     */
    private String customerBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.userInfoBack));
        mDialog = new LoadingDialog(this);
        // When fromJson yields null, the form stays empty until the server answers.
        CustomerInfo customerInfo = new Gson().fromJson(SharedPreferenceUtil.readObject(this, "CustomerInfo"), CustomerInfo.class);
        if (customerInfo != null) {
            refreshView(customerInfo);
        }
        ApiService.getCustomerInfoAction(getCookieInfo(this), getCustomerId(this), this);
    }

    private void refreshView(CustomerInfo customerInfo) {
        mUserInfoPhone.setText(customerInfo.getCustomerPhone());
        mUserInfoName.setText(customerInfo.getCustomerName());
        mUserInfoEmail.setText(customerInfo.getCustomerEmail());
        mUserInfoInviter.setText(customerInfo.getInviter());
        // Sex and birthday are kept in fields as well as shown, because their views are plain text
        // and saveCustomerInfo sends the fields, not the text.
        customerSex = customerInfo.getCustomerSex();
        mUserInfoSex.setText(sexToString(customerSex));
        customerBirthday = customerInfo.getCustomerBirthday();
        mUserInfoBirthday.setText(customerBirthday);
        if (TextUtils.isEmpty(customerInfo.getCustomerHeadPhoto())) {
            mUserInfoHead.setImageResource(R.drawable.icon_passenger_man);
        } else {
            // Head photo paths from the profile are prefixed with Api.imageUrl; while loading or
            // on failure the default head shows.
            Glide.with(this)
                    .load(Api.imageUrl + customerInfo.getCustomerHeadPhoto())
                    .placeholder(R.drawable.icon_passenger_man)
                    .error(R.drawable.icon_passenger_man)
                    .into(mUserInfoHead);
        }
    }

    private String sexToString(int sex) {
        if (1 == sex) {
            return "男";
        } else if (2 == sex) {
            return "女";
        }
        // 0 and any other code show as blank rather than as a label.
        return "";
    }

    @OnClick({R.id.userInfoBack, R.id.userInfoHeadLayout, R.id.userInfoSexLayout, R.id.userInfoBirthdayLayout,
            R.id.userInfoSave, R.id.userInfoLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userInfoBack:
                finish();
                break;
            case R.id.userInfoHeadLayout:
                showChooseHeadPhotoDialog();
                break;
            case R.id.userInfoSexLayout:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item index to code: 0 (男) gives 1 and 1 (女) gives 2, matching
                                // sexToString; nothing is sent until save.
                                customerSex = which + 1;
                                mUserInfoSex.setText(sexToString(customerSex));
                            }
                        })
                        .show();
                break;
            case R.id.userInfoBirthdayLayout:
                showBirthdayPicker();
                break;
            case R.id.userInfoSave:
                saveCustomerInfo();
                break;
            case R.id.userInfoLogout:
                // 退出登录: MainActivity locks its drawer again when it comes back to the front.
                BaseActivity.ExitLoginSuccess(this);
                showToast("已退出登录");
                finish();
                break;
        }
    }

    /**
     * 生日: a date from 1900 up to today; the picker opens on the birthday already set.
     */
    private void showBirthdayPicker() {
        // Today as text, used both as the last date the picker allows and as where it opens when
        // no birthday is set.
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        CustomDatePicker datePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                customerBirthday = DateFormatUtils.long2Str(timestamp, false);
                mUserInfoBirthday.setText(customerBirthday);
            }
        }, "1900-01-01 00:00", endTime);
        datePicker.setCancelable(true);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(true);
        // An existing birthday gets " 00:00" so it has the same date-and-time form as the two
        // bounds.
        datePicker.show(TextUtils.isEmpty(customerBirthday) ? endTime : customerBirthday + " 00:00");
    }

    private void saveCustomerInfo() {
        String email = mUserInfoEmail.getText().toString().trim();
        // An empty email is allowed and sent as empty; only a non-empty one must pass
        // StringUtils.isEmail.
        if (!TextUtils.isEmpty(email) && !StringUtils.isEmail(email)) {
            showToast("邮箱格式不正确");
            return;
        }
        // A fresh object carries only the editable values; phone and head photo are not set here.
        CustomerInfo info = new CustomerInfo();
        info.setCustomerName(mUserInfoName.getText().toString().trim());
        info.setCustomerSex(customerSex);
        info.setCustomerBirthday(customerBirthday);
        info.setCustomerEmail(email);
        info.setInviter(mUserInfoInviter.getText().toString().trim());
        // The reply comes to onUpdateCustomerInfoSuccess, which refreshes the form from the
        // server's copy.
        ApiService.getUpdateCustomerInfoAction(getCookieInfo(this), getCustomerId(this), info, this);
    }

    private void showChooseHeadPhotoDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (0 == which) {
                            // CAMERA is asked for at start; it is asked again here if it was
                            // refused then.
                            if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED) {
                                startPhotoActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO_REQUEST_CODE);
                            } else {
                                ActivityCompat.requestPermissions(UserInfoActivity.this,
                                        new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                            }
                        } else {
                            startPhotoActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                    CHOOSE_PHOTO_REQUEST_CODE);
                        }
                    }
                })
                .show();
    }

    /**
     * startActivityForResult throws when no app handles the intent; this turns that into a toast
     * instead of a crash.
     */
    private void startPhotoActivity(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            showToast("无法打开相机或相册");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CAMERA_PERMISSION_REQUEST_CODE == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the camera opens straight away, so the user need not choose 拍照
                // again.
                startPhotoActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO_REQUEST_CODE);
            } else {
                showToast("未获得相机权限");
            }
        }
    }

    /**
     * The camera hands back its picture as a bitmap in the "data" extra, the gallery as a content
     * uri; either is written to one file in the cache and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty answer or another request code does nothing, so an upload
        // starts only from one of the two photo codes.
        if (RESULT_OK != resultCode || data == null
                || (TAKE_PHOTO_REQUEST_CODE != requestCode && CHOOSE_PHOTO_REQUEST_CODE != requestCode)) {
            return;
        }
        // One fixed cache file, so each new photo overwrites the last before upload.
        File file = new File(getCacheDir(), "headPhoto.jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                if (TAKE_PHOTO_REQUEST_CODE == requestCode) {
                    // getExtras may be null; both missing cases become an IOException so the
                    // single catch below shows the toast.
                    Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    if (bitmap == null) {
                        throw new IOException("no picture");
                    }
                    // JPEG at quality 100 for the camera bitmap; the gallery branch copies its
                    // bytes as they come, without re-encoding.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } else {
                    InputStream in = data.getData() == null ? null : getContentResolver().openInputStream(data.getData());
                    if (in == null) {
                        throw new IOException("no picture");
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        int length;
                        // read returns -1 at the end of the stream, and only the count read each
                        // time is written, so a short last chunk is not padded.
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                    } finally {
                        // The nested finally blocks close the input before the output, even when
                        // the copy throws.
                        in.close();
                    }
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed copy ends here, before any upload.
            showToast("图片读取失败");
            return;
        }
        // Answers through the same callbacks as the profile save, so a success refreshes the head
        // from the path the server returns.
        ApiService.getUpdateCustomerImageAction(getCookieInfo(this), getCustomerId(this), file, this);
    }

    @Override
    public void onCustomerInfoRequestSuccess(CustomerInfo info) {
        // A null profile leaves the cache and the form as they are.
        if (info == null) {
            return;
        }
        // Saved before refreshView so the cache matches what the screen shows.
        SharedPreferenceUtil.saveObject(this, "CustomerInfo", info);
        refreshView(info);
    }

    @Override
    public void onCustomerInfoRequestFailure(String message) {
        showToast(message);
    }

    /**
     * Answers both the profile save and the head photo upload.
     */
    @Override
    public void onUpdateCustomerInfoSuccess(CustomerInfo info) {
        // Unlike the load, a null answer to an update is reported as a failure.
        if (info == null) {
            showToast("修改失败");
            return;
        }
        SharedPreferenceUtil.saveObject(this, "CustomerInfo", info);
        refreshView(info);
        showToast("修改成功");
    }

    @Override
    public void onUpdateCustomerInfoFailure(String message) {
        showToast(message);
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // Shows a fixed text; message itself is not shown.
        showToast(getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * The session is no longer valid: the stored login is cleared, the login screen opened and
     * this screen closed.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
