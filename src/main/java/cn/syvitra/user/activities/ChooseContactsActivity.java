/*
 * Lets the user enter or pick a contact name, phone and message and hands them back to the calling
 * screen. On start it fills the fields from the launching intent's extras and requests the
 * passenger history through ApiService, which reports back through the HistoryPassengerPresenter
 * callbacks. A successful, non-empty list fills the history ListView and becomes infos. Confirm, a
 * history tap and the contacts-picker result all end either in the fields or in chooseContacts,
 * which checks the phone and returns the result. The activity also watches the message box to show
 * a running character count out of 20.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.HistoryPassengerAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.ContactsInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.HistoryPassengerPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *联系人页面
 */
public class ChooseContactsActivity extends BaseActivity implements HistoryPassengerPresenter,TextWatcher {
    @Bind(R.id.chooseConstactsName)EditText mChooseContactsName;
    @Bind(R.id.chooseConstactsPhone)EditText mChooseContactsPhone;
    @Bind(R.id.chooseConstactsMessage)EditText mChooseContactsMessage;
    @Bind(R.id.chooseConstactsHistoryPeople)ListView mChooseConstactsHistoryPeople;
    @Bind(R.id.message_count)TextView mMessageCount;
    /**
     * Set in beforeTextChanged and read in onTextChanged to drive the message counter.
     */
    private CharSequence input;
    private LoadingDialog mDialog;
    private String contactsName,contactsPhone,contactsMessage;
    /**
     * Holds the history rows shown in the list, so a tapped row's position indexes into it; it
     * stays empty until a non-empty history arrives.
     */
    private List<ContactsInfo> infos=new ArrayList<>();

    //联系人回调页面码 5
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contacts);
        ButterKnife.bind(this);
        ImageView mChooseContactsBack= (ImageView) findViewById(R.id.chooseConstactsBack);
        ImageViewTintUtil.setImageViewTint(mChooseContactsBack);
        // Registered before initData, so prefilling the message from the intent also passes
        // through the watcher.
        mChooseContactsMessage.addTextChangedListener(this);
        initData();
    }
    private void initData() {
        mDialog=new LoadingDialog(this);
        Intent intent=getIntent();
        contactsName=intent.getStringExtra("contactsName");
        contactsPhone=intent.getStringExtra("contactsPhone");
        contactsMessage=intent.getStringExtra("contactsMessage");
        if(!TextUtils.isEmpty(contactsName)){
            mChooseContactsName.setText(contactsName);
        }
        if(!TextUtils.isEmpty(contactsPhone)){
            mChooseContactsPhone.setText(contactsPhone);
        }
        if(!TextUtils.isEmpty(contactsMessage)){
            mChooseContactsMessage.setText(contactsMessage);
            // A prefilled 7-character message shows "7/20".
            mMessageCount.setText(String.format("%d/20",contactsMessage.length()));
        }
        // mDialog is created at the top of this method because this request's onRequestStart and
        // onRequestFinish callbacks show and dismiss it.
        ApiService.getHistoryPassengerAction(getCookieInfo(this), getCustomerId(this), this);
    }
    @OnClick({R.id.chooseConstactsBack, R.id.chooseConstacts, R.id.chooseConstactsConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseConstactsBack:
                finish();
                break;
            case R.id.chooseConstacts:
                Intent intent=new Intent(this,ContactsActivity.class);
                // Request code 5 is the one onActivityResult checks before copying the picked name
                // and phone.
                startActivityForResult(intent,5);
                break;
            case R.id.chooseConstactsConfirm:
                contactsName=mChooseContactsName.getText().toString();
                contactsPhone=mChooseContactsPhone.getText().toString();
                contactsMessage=mChooseContactsMessage.getText().toString();
                chooseContacts(contactsName,contactsPhone,contactsMessage);
                break;
        }
    }

    private void chooseContacts(String contactsName,String contactsPhone,String contactsMessage) {
        // An empty phone is let through; a non-empty one must pass isMobileNo and be exactly 11
        // characters. For example, the 10-digit "1380013800" is rejected with a toast, and the
        // page stays open.
        if(!TextUtils.isEmpty(contactsPhone)&&(!StringUtils.isMobileNo(contactsPhone)||contactsPhone.length()!=11)){
            showToast("手机号不合法,请修改");
            return;
        }
        Intent intent=new Intent();
        // These keys are contactName and contactPhone, unlike the contactsName and contactsPhone
        // keys that initData reads from the launching intent.
        intent.putExtra("contactName", contactsName);
        intent.putExtra("contactPhone",contactsPhone);
        intent.putExtra("contactsMessage", contactsMessage);
        // Result code ChooseContactsRequestCode marks the result from this page to the caller.
        setResult(AppConstants.ChooseContactsRequestCode, intent);
        finish();
    }
    @OnItemClick(R.id.chooseConstactsHistoryPeople)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the name and phone from the tapped history row but keeps the message currently
        // typed, and goes through the same phone check as Confirm.
        chooseContacts(infos.get(position).getPassengerName(), infos.get(position).getPassengerPhone(),
                mChooseContactsMessage.getText().toString());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(5==requestCode&&data!=null){
            mChooseContactsName.setText(data.getStringExtra("userName"));
            mChooseContactsPhone.setText(data.getStringExtra("userPhone"));
        }
    }

    @Override
    public void onHistoryPassengerRequestNoResult() {

    }

    @Override
    public void onHistoryPassengerRequestSuccess(List<ContactsInfo> list) {
        // A null or empty list leaves infos and the list view unchanged. A non-empty list replaces
        // infos by reference and gets a fresh adapter wrapped in an alpha fade-in animation.
        if(list!=null&&list.size()>0){
            this.infos=list;
            HistoryPassengerAdapter adapter=new HistoryPassengerAdapter(this,infos);
            mChooseConstactsHistoryPeople.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mChooseConstactsHistoryPeople));
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String resultStatusCode) {
        showToast(errorCodeToString(resultStatusCode));
        BaseActivity.ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        input = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is read from input, and the toast fires once the length passes 19, so typing
        // the twentieth character shows "20/20" together with the toast.
        mMessageCount.setText(String.format("%d/20",input.length()));
        if (input.length()>19) {
            Toast.makeText(this,R.string.contacts_message_count,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
