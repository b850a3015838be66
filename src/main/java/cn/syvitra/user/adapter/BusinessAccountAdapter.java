/*
 * Backs a list of wallet accounts. Each row is inflated once from item_business_account and then
 * reused. getView rewrites all three text fields on every call, so a recycled row never keeps the
 * previous account's values. The adapter keeps a reference to the caller's list, so the screen
 * changes rows by editing that list and then calling notifyDataSetChanged.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.WalletAccount;

import java.util.ArrayList;

/**
 * 企业账户列表: company name, department and available balance of each account.
 */
public class BusinessAccountAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<WalletAccount> mList;

    public BusinessAccountAdapter(Context context, ArrayList<WalletAccount> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the list view has no row to recycle; attachToRoot is false because the
        // list view attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_business_account, parent, false);
        }
        WalletAccount account = mList.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.itemBusinessAccountName);
        TextView department = (TextView) convertView.findViewById(R.id.itemBusinessAccountDepartment);
        TextView balance = (TextView) convertView.findViewById(R.id.itemBusinessAccountBalance);
        // A missing company name falls back to a fixed label and a missing department to an empty
        // string, so a reused row never keeps old text.
        name.setText(account.getGroupCustomerName() == null ? "企业账户" : account.getGroupCustomerName());
        department.setText(account.getGroupDepartmentName() == null ? "" : account.getGroupDepartmentName());
        // The currency unit is appended to whatever the getter returns, e.g. 12.5 shows as
        // "12.5元".
        balance.setText(account.getWalletAccountAvaliableBalance() + "元");
        return convertView;
    }
}
