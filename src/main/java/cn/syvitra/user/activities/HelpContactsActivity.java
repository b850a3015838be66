/*
 * The intent action picks the side: initData sets the static isStartPosition flag, the title and
 * hint, and fills the form from any info object passed in. Taps lead to a contacts picker (request
 * 5), a history dialog that calls back onChoiceContacts, or ChoosePositionActivity.
 * onActivityResult turns the chooser's reply into a fresh info object for pickup or delivery,
 * chosen by the result code. On confirm, saveDataAndStartActivity validates the form, writes name,
 * phone and house number into that side's object, sets it as the result, records it in the history
 * store and finishes.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.db.HistoryHelpContactsInfoDaoImpl;
import cn.syvitra.user.dialog.HistoryHelpContactsDialog;
import cn.syvitra.user.entity.HistoryHelpContactsInfo;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the contact and address for one end of a help order, either pickup or delivery, and
 * returns it to the caller with result code HelpStartRequestCode for pickup or HelpArriveRequestCode for delivery.
 */
public class HelpContactsActivity extends BaseActivity implements HistoryHelpContactsDialog.HistoryHelpContactsListener {

    @Bind(R.id.helpContactsBack)
    ImageView helpContactsBack;
    @Bind(R.id.helpConstactsTitle)
    TextView helpConstactsTitle;
    @Bind(R.id.helpConstactsConfirm)
    ImageView helpConstactsConfirm;
    @Bind(R.id.helpConstactsName)
    EditText helpConstactsName;
    @Bind(R.id.helpConstactsPhone)
    EditText helpConstactsPhone;
    @Bind(R.id.chooseConstacts)
    TextView chooseConstacts;
    @Bind(R.id.helpHistoryAddr)
    TextView helpHistoryAddr;
    @Bind(R.id.helpAddress)
    TextView helpAddress;
    @Bind(R.id.helpHouseNumber)
    EditText helpHouseNumber;

    /**
     * Static, so every instance shares it and it keeps its last value. initData changes it only
     * for the two known actions; otherwise the value from an earlier screen, or false, stays.
     */
    private static boolean isStartPosition;

    private HistoryHelpContactsDialog historyHelpContactsDialog;
    /**
     * Each holds one side's current info. It is replaced by a position reply or a history choice,
     * and confirm fills in its contact fields.
     */
    private HistoryHelpContactsInfo startHelpContactsInfo;
    private HistoryHelpContactsInfo arriveHelpContactsInfo;
    private Intent intent;
    private Bundle bundle;

    /**
     * Store of earlier contacts, queried by position and phone on confirm.
     */
    private HistoryHelpContactsInfoDaoImpl helpContactsInfoImpl = new HistoryHelpContactsInfoDaoImpl(HelpContactsActivity.this);
    public static final String TAG = HelpContactsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_contacts);
        ButterKnife.bind(this);
        ImageView imageView = (ImageView) findViewById(R.id.helpContactsBack);
        ImageViewTintUtil.setImageViewTint(imageView);

        intent = getIntent();
        initData();
    }

    public void initData() {
        // Without an intent, an empty intent and bundle are created, so the action checks below
        // match nothing and the form keeps its layout defaults.
        if (null != intent) {
            bundle = intent.getExtras();
        } else {
            intent = new Intent();
            bundle = new Bundle();
        }

        if ("HelpChooseStartAction".equals(intent.getAction())) {
            isStartPosition = true;
            helpConstactsTitle.setText("取件人地址");
            // Pickup reads its info straight from the intent extra, while delivery below reads it
            // from the extras bundle; both use the same key the result is later returned under.
            startHelpContactsInfo = intent.getParcelableExtra("startHelpContactsInfo");
            if (null != startHelpContactsInfo) {
                helpConstactsName.setText(startHelpContactsInfo.getContactName());
                helpConstactsPhone.setText(startHelpContactsInfo.getContactPhone());
                helpAddress.setText(startHelpContactsInfo.getPosition());
                helpHouseNumber.setText(startHelpContactsInfo.getHouseNumber());
            }
        } else if ("HelpChooseArriveAction".equals(intent.getAction())) {
            isStartPosition = false;
            helpAddress.setHint("请输入收件地址");
            helpConstactsTitle.setText("收件人地址");
            arriveHelpContactsInfo = bundle.getParcelable("arriveHelpContactsInfo");
            if (null != arriveHelpContactsInfo) {
                helpConstactsName.setText(arriveHelpContactsInfo.getContactName());
                helpConstactsPhone.setText(arriveHelpContactsInfo.getContactPhone());
                helpAddress.setText(arriveHelpContactsInfo.getPosition());
                helpHouseNumber.setText(arriveHelpContactsInfo.getHouseNumber());
            }
        }
    }

    @OnClick({R.id.helpContactsBack, R.id.helpConstactsConfirm, R.id.chooseConstacts, R.id.helpHistoryAddr, R.id.helpAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.helpContactsBack:
                finish();
                break;

            case R.id.helpConstactsConfirm:
                // Values are trimmed first, so a field holding only spaces counts as empty in the
                // checks.
                saveDataAndStartActivity(helpAddress.getText().toString().trim(), helpConstactsName.getText().toString().trim(), helpConstactsPhone.getText().toString().trim(), helpHouseNumber.getText().toString().trim());
                break;

            case R.id.chooseConstacts:
                Intent it_contacts = new Intent(HelpContactsActivity.this, ContactsActivity.class);
                // Request code 5 is the key onActivityResult uses to read the picked name and
                // phone.
                startActivityForResult(it_contacts, 5);
                break;

            case R.id.helpHistoryAddr:
                // This activity is passed as listener, so a picked entry comes back through
                // onChoiceContacts.
                historyHelpContactsDialog = new HistoryHelpContactsDialog(HelpContactsActivity.this, HelpContactsActivity.this);
                historyHelpContactsDialog.setCanceledOnTouchOutside(true);
                historyHelpContactsDialog.setCancelable(true);
                historyHelpContactsDialog.showAtLocation(Gravity.BOTTOM, 0, 0);
                historyHelpContactsDialog.show();
                break;

            case R.id.helpAddress:
                Intent intent = new Intent(this, ChoosePositionActivity.class);
                // Pickup asks with request code StartPositionRequestCode and delivery with ArrivePositionRequestCode; the answers are told apart
                // later by result code, not by request code.
                if (isStartPosition) {
                    intent.setAction("ChooseStartPositionAction");
                    startActivityForResult(intent, AppConstants.StartPositionRequestCode);
                } else {
                    intent.setAction("ChooseArrivePositionAction");
                    startActivityForResult(intent, AppConstants.ArrivePositionRequestCode);
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact reply is matched by request code, while the two position replies below are
        // matched by result code; the three checks are independent ifs.
        if (5 == requestCode) {
            if (null != data) {
                helpConstactsName.setText(data.getStringExtra("userName"));
                helpConstactsPhone.setText(data.getStringExtra("userPhone"));
            }
        }

        if (AppConstants.StartPositionRequestCode == resultCode) {
            if (null != data) {
                // A new object replaces the old one, so only position, detail and coordinates come
                // from the reply; the contact fields are filled from the form on confirm. Missing
                // coordinates become -1.
                startHelpContactsInfo = new HistoryHelpContactsInfo();
                startHelpContactsInfo.setPosition(data.getStringExtra("startPosition"));
                startHelpContactsInfo.setPositionDetail(data.getStringExtra("startPositionDetail"));
                startHelpContactsInfo.setLatitude(data.getDoubleExtra("startLatitude", -1));
                startHelpContactsInfo.setLongitude(data.getDoubleExtra("startLongitude", -1));

                Log.v(TAG, "StartPositionRequestCode@" + startHelpContactsInfo.toString());

                helpAddress.setText(data.getStringExtra("startPosition"));
            }
        }

        if (AppConstants.ArrivePositionRequestCode == resultCode) {
            if (null != data) {
                // Same as the pickup branch with the arrive keys; the text view shows the position
                // name, not the detail.
                arriveHelpContactsInfo = new HistoryHelpContactsInfo();
                arriveHelpContactsInfo.setPosition(data.getStringExtra("arrivePosition"));
                arriveHelpContactsInfo.setPositionDetail(data.getStringExtra("arrivePositionDetail"));
                arriveHelpContactsInfo.setLatitude(data.getDoubleExtra("arriveLatitude", -1));
                arriveHelpContactsInfo.setLongitude(data.getDoubleExtra("arriveLongitude", -1));

                Log.v(TAG, "ArrivePositionRequestCode@" + arriveHelpContactsInfo.toString());

                helpAddress.setText(data.getStringExtra("arrivePosition"));
            }
        }
    }

    /**
     * Validation runs in order and stops at the first failure with a toast, leaving the screen
     * open: name and phone must be present, the phone must be valid and exactly 11 characters,
     * then address and house number must be present. For example, a 10-character phone fails the
     * length check whatever isMobileNo returns.
     */
    private void saveDataAndStartActivity(String address, String contactName, String contactPhone, String houseNumber) {
        Intent intent = new Intent();

        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactPhone)) {
            showToast("乘车人姓名和手机号不能为空");
            return;
        }

        if (!StringUtils.isMobileNo(contactPhone) || contactPhone.length() != 11) {
            showToast("手机号不合法,请修改");
            return;
        }

        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(houseNumber)) {
            showToast("地址或门牌号不能为空");
            return;
        }

        // The result code, not the request code, tells the caller which side came back; setResult
        // runs before finish so the caller receives it.
        Bundle bundle = new Bundle();
        if (isStartPosition) {
            startHelpContactsInfo.setHouseNumber(houseNumber);
            startHelpContactsInfo.setContactPhone(contactPhone);
            startHelpContactsInfo.setContactName(contactName);
            bundle.putParcelable("startHelpContactsInfo", startHelpContactsInfo);

            intent.putExtras(bundle);
            setResult(AppConstants.HelpStartRequestCode, intent);
        } else {
            arriveHelpContactsInfo.setHouseNumber(houseNumber);
            arriveHelpContactsInfo.setContactPhone(contactPhone);
            arriveHelpContactsInfo.setContactName(contactName);
            bundle.putParcelable("arriveHelpContactsInfo", arriveHelpContactsInfo);

            intent.putExtras(bundle);
            setResult(AppConstants.HelpArriveRequestCode, intent);
        }

        // an existing history entry with the same position and phone is updated instead of added again
        Map helpContactsInfos = new HashMap<>();
        helpContactsInfos.put("position", address);
        helpContactsInfos.put("contactPhone", contactPhone);
        // The match uses the trimmed address text and phone, not the object's id. On a match, the
        // first row's id is copied onto the current side's object so updateData overwrites that
        // row.
        if (null != helpContactsInfoImpl.queryDataWithPosAndPhone(helpContactsInfos)) {
            int _id = helpContactsInfoImpl.queryDataWithPosAndPhone(helpContactsInfos).get(0).getId();
            HistoryHelpContactsInfo helpContactsInfo = isStartPosition ? startHelpContactsInfo : arriveHelpContactsInfo;
            helpContactsInfo.setId(_id);
            // The insert time is refreshed on update as well as on add, so a reused entry carries
            // the time of its latest use.
            helpContactsInfo.setInsertTime(System.currentTimeMillis());
            helpContactsInfoImpl.updateData(helpContactsInfo);
            Log.v(TAG, "updateData@@queryDataWithTimeSort" + helpContactsInfoImpl.queryDataWithTimeSort());
        } else {
            // With no match, the current side's object is stored as a new entry with the current
            // time.
            if (isStartPosition) {
                startHelpContactsInfo.setInsertTime(System.currentTimeMillis());
                helpContactsInfoImpl.addData(startHelpContactsInfo);
            } else {
                arriveHelpContactsInfo.setInsertTime(System.currentTimeMillis());
                helpContactsInfoImpl.addData(arriveHelpContactsInfo);
            }
            Log.v(TAG, "addData@@queryDataWithTimeSort" + helpContactsInfoImpl.queryDataWithTimeSort());
        }
        // The fade transition matches the one used when the position chooser opens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onChoiceContacts(int position, HistoryHelpContactsInfo contactsInfo) {
        Log.v(TAG, "onChoiceContacts()@isStartPosition@" + isStartPosition);
        if (isStartPosition) {
            startHelpContactsInfo = contactsInfo;
        } else {
            arriveHelpContactsInfo = contactsInfo;
        }

        helpConstactsName.setText(contactsInfo.getContactName());
        helpConstactsPhone.setText(contactsInfo.getContactPhone());
        helpAddress.setText(contactsInfo.getPosition());
        helpHouseNumber.setText(contactsInfo.getHouseNumber());
    }
}
