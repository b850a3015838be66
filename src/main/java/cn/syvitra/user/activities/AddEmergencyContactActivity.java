/*
 * Edits the emergency contact stored on the customer's profile. onCreate reads the saved
 * CustomerInfo JSON from shared preferences, parses it with Gson and pre-fills both inputs; the
 * contact can also be picked from ContactsActivity. Saving checks both fields and sends them,
 * together with the profile's phone, to the server. The activity reuses LoginPresenter, so the
 * updated CustomerInfo arrives in onLoginSuccess, where it is checked, written back to
 * preferences, and the screen is closed. onRequestStart and onRequestFinish show and hide the
 * loading dialog.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.LoginPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AddEmergencyContactActivity extends BaseActivity implements LoginPresenter {

    @Bind(R.id.emergencyContactName)
    EditText emergencyContactName;
    @Bind(R.id.emergencyContactPhone)
    EditText emergencyContactPhone;

    private LoadingDialog mDialog;
    /**
     * Parsed once in onCreate; its customer phone identifies whose contact is saved.
     */
    private CustomerInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emergency_contact);
        ButterKnife.bind(this);
        mDialog = new LoadingDialog(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.goBack));
        String json = SharedPreferenceUtil.readObject(this, "CustomerInfo");
        Gson gson = new Gson();
        // The TypeToken gives Gson the target type. A profile must already be saved under this
        // key, because info is used on the next line without a null check.
        info = gson.fromJson(json, new TypeToken<CustomerInfo>() {}.getType());
        emergencyContactName.setText(info.getEmergencyContactName());
        emergencyContactPhone.setText(info.getEmergencyContactPhone());
    }

    @OnClick({R.id.goBack, R.id.goSave, R.id.address_book, R.id.clear_away})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.goSave:
                saveEmergencyContactMes();
                break;
            case R.id.address_book:
                // Request code 5 is matched in onActivityResult to recognise the picker's result.
                startActivityForResult(new Intent(AddEmergencyContactActivity.this, ContactsActivity.class), 5);
                break;
            case R.id.clear_away:
                emergencyContactPhone.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any Intent returned for request 5 fills both fields from
        // its userName and userPhone extras.
        if (5 == requestCode && data != null) {
            emergencyContactName.setText(data.getStringExtra("userName"));
            emergencyContactPhone.setText(data.getStringExtra("userPhone"));
        }
    }

    private void saveEmergencyContactMes() {
        // Trimming means input made only of spaces counts as empty in the check below.
        String contactName = emergencyContactName.getText().toString().trim();
        String contactPhone = emergencyContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactPhone)) {
            Toast.makeText(this, "紧急联系人姓名或者电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The server's reply comes back through the LoginPresenter callbacks, mainly
        // onLoginSuccess.
        ApiService.addEmergencyContactMes(getCookieInfo(this), info.getCustomerPhone(), contactName, contactPhone, this);
    }

    @Override
    public void onCookieCallback(String cookie) {
    }

    @Override
    public void onLoginSuccess(CustomerInfo customerInfo) {
        if (customerInfo == null) {
            showToast("暂无数据");
            return;
        }
        // The profile is stored and the screen closed only when LoginSuccess returns true for the
        // returned customer id. Otherwise nothing is saved and the screen stays open.
        if (LoginSuccess(AddEmergencyContactActivity.this, customerInfo.getCustomerId())) {
            showToast("修改成功");
            // Overwrites the cached profile, so the next visit to this screen pre-fills the new
            // contact.
            SharedPreferenceUtil.saveObject(this, "CustomerInfo", customerInfo);
            finish();
        } else {
            showToast("修改失败");
        }
    }

    @Override
    public void onLoginFailure(String errorCode) {
    }

    @Override
    public void onReLogin(String errorCode) {
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String errorMessage) {
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }
}
