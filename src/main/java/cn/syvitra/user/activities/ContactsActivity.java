/*
 * Reads every phone entry from the system contacts provider once READ_CONTACTS is held, normalises
 * each number, and lists the entries with the passenger adapter; tapping a row returns its name
 * and number. onCreate either loads at once or asks for the permission. onRequestPermissionsResult
 * then loads on a grant or closes the screen on a refusal. mContacts is filled in cursor order and
 * read back by position, so it and the adapter rows correspond.
 */
package cn.syvitra.user.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.HistoryPassengerAdapter;
import cn.syvitra.user.entity.ContactsInfo;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录: lists every phone number in the phone book with its contact's name; the row tapped goes
 * back as "userName" and "userPhone" (callers ask with request code 5).
 */
public class ContactsActivity extends BaseActivity {

    /**
     * Used only to recognise this screen's own permission answer in onRequestPermissionsResult.
     */
    private static final int READ_CONTACTS_REQUEST_CODE = 1;

    @Bind(R.id.contactsListView)
    ListView mContactsListView;
    @Bind(R.id.contactsEmpty)
    TextView mContactsEmpty;

    private List<ContactsInfo> mContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.contactsBack));
        // READ_CONTACTS is asked for at start; it is asked again here if it was refused then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (READ_CONTACTS_REQUEST_CODE == requestCode) {
            // An empty grantResults, which the platform gives when the request is interrupted,
            // counts as a refusal and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                showToast("未获得读取通讯录权限");
                finish();
            }
        }
    }

    /**
     * 读取通讯录中的姓名和电话, sorted as the phone book sorts them. Spaces, dashes and a leading
     * +86 are taken out of the numbers, so a mobile number comes back as its 11 digits.
     */
    private void loadContacts() {
        // One row per phone number, so a contact with two numbers appears twice with the same
        // name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                // A row without a number is skipped; a null name is kept as it is.
                if (phone == null) {
                    continue;
                }
                // For example "+86 138-0000-0000" becomes "+8613800000000" here, then
                // "13800000000" once the prefix is cut below.
                phone = phone.replaceAll("[\\s-]", "");
                if (phone.startsWith("+86")) {
                    phone = phone.substring(3);
                }
                // Appends to mContacts, so each call adds every number again; onCreate and the
                // permission answer each call loadContacts only on their own path.
                mContacts.add(new ContactsInfo().setPassengerName(name).setPassengerPhone(phone));
            }
            cursor.close();
        }
        mContactsListView.setAdapter(new HistoryPassengerAdapter(this, mContacts));
        // The empty text appears when nothing was read, including when the provider returned no
        // cursor.
        mContactsListView.setEmptyView(mContactsEmpty);
    }

    @OnClick(R.id.contactsBack)
    public void onClick(View view) {
        finish();
    }

    @OnItemClick(R.id.contactsListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("userName", mContacts.get(position).getPassengerName());
        intent.putExtra("userPhone", mContacts.get(position).getPassengerPhone());
        setResult(RESULT_OK, intent);
        finish();
    }
}
