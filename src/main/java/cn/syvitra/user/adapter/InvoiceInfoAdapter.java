/*
 * Binds saved invoice presets to rows, deciding for each row which optional lines show. The
 * tax-number line shows only for company presets that have a non-empty tax number, and the email
 * line only when an email is set. Both lines are set to VISIBLE or GONE on every bind, so a
 * recycled row never keeps the previous row's visibility.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.InvoiceInfo;

import java.util.List;

/**
 * 发票抬头列表: title, company/personal type ("1" = company), tax number (companies) and email of
 * each saved invoice preset.
 */
public class InvoiceInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<InvoiceInfo> mList;

    public InvoiceInfoAdapter(Context context, List<InvoiceInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_info, parent, false);
        }
        InvoiceInfo info = mList.get(position);
        // The literal comes first, so a null flag counts as personal instead of throwing; any
        // value other than "1" also means personal.
        boolean isCompany = "1".equals(info.getIsCompany());
        ((TextView) convertView.findViewById(R.id.itemInvoiceInfoTitle)).setText(info.getInvoiceBuyerName());
        ((TextView) convertView.findViewById(R.id.itemInvoiceInfoType)).setText(isCompany ? "企业" : "个人");
        TextView taxNum = (TextView) convertView.findViewById(R.id.itemInvoiceInfoTaxNum);
        // A company preset with a null or empty tax number hides the line just as a personal
        // preset does.
        if (isCompany && !TextUtils.isEmpty(info.getInvoiceTaxNum())) {
            taxNum.setVisibility(View.VISIBLE);
            taxNum.setText("税号：" + info.getInvoiceTaxNum());
        } else {
            taxNum.setVisibility(View.GONE);
        }
        TextView email = (TextView) convertView.findViewById(R.id.itemInvoiceInfoEmail);
        // TextUtils.isEmpty treats null and "" alike, so both hide the email line.
        if (TextUtils.isEmpty(info.getInvoiceEmail())) {
            email.setVisibility(View.GONE);
        } else {
            email.setVisibility(View.VISIBLE);
            email.setText("邮箱：" + info.getInvoiceEmail());
        }
        return convertView;
    }
}
