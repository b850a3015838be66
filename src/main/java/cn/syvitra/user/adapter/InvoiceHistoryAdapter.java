/*
 * Supplies rows for a list of past invoice requests, each showing amount, invoice date, buyer
 * title, email, a status label and, for issued invoices, a download button. getView reuses each
 * row's ViewHolder through the view tag. It then derives a PDF file name from the invoice date and
 * uses it to decide whether the button shows as already downloaded. Pressing the button downloads
 * that PDF through HttpRequest.download into the external storage root. The callback updates the
 * same holder's button text, then openPDF hands the finished file to an installed PDF viewer.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.checkupdate.callback.DownloadCallback;
import cn.syvitra.user.checkupdate.http.HttpRequest;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.utils.DateUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 *
 * <pre>
 * 描述： 历史开票信息适配器
 * <pre>
 */
public class InvoiceHistoryAdapter extends BaseAdapter {
    /**
     * Holds one row's views so getView can refill a recycled row without searching the layout
     * again; the generated ViewBinder fills the fields through ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.itemInvoiceHistoryMoney)
        TextView mItemInvoiceHistoryMoney;//价格
        @Bind(R.id.itemInvoiceHistoryTime)
        TextView mItemInvoiceHistoryTime;//开票时间
        @Bind(R.id.itemInvoiceHistoryContactEmail)
        TextView mItemInvoiceHistoryContactEmail;//联系邮箱
        @Bind(R.id.itemInvoiceState)
        TextView mItemInvoiceState;//开票状态
        @Bind(R.id.itemInvoiceHistoryName)
        TextView mItemInvoiceHistoryName;//抬头名称
        @Bind(R.id.downloadInvoice)
        TextView mDownloadInvoice;//下载按钮
        CharSequence mDownloadLabel;//下载按钮的初始文字

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding, while the button still carries its layout text, so getView
            // can restore that label after a recycled button has shown progress or result text for
            // another row.
            mDownloadLabel = mDownloadInvoice.getText();
        }

    }

    private static final String TAG = "InvoiceHistoryAdapter";
    private Context mContext;
    private List<InvoiceInfo> mList;
    /**
     * Overwritten on each click from the clicked row's item.
     */
    private String mDownloadUrl;//下载PDF的Url路径
    /**
     * Shared by all rows: getView and every click handler overwrite it with the name derived from
     * the current row's invoice date.
     */
    private String mFileName;//文件名称
    /**
     * Evaluated once when the adapter is created; every download target and every existence check
     * in getView uses this directory.
     */
    private String mFilePath = Environment.getExternalStorageDirectory().getPath();//文件路径  存放在手机内存根目录下

    public InvoiceHistoryAdapter(Context context, List<InvoiceInfo> list) {
        super();
        this.mContext = context;
        mList = list;
    }

    /**
     * Replaces the backing list without notifying the attached view; returning this lets the call
     * be chained, for example with notifyDataSetChanged.
     */
    public InvoiceHistoryAdapter setmList(List<InvoiceInfo> mList) {
        this.mList = mList;
        return this;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Log.v(TAG, "getView()");
        Log.v(TAG, "getView()mList.get(position)=" + mList.get(position));
        final ViewHolder viewHolder;
        // A null view means no row is available for reuse, so a new row is inflated and its holder
        // stored as the tag; otherwise the holder is taken back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_history_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mItemInvoiceHistoryMoney.setText("开票金额：" + mList.get(position).getInvoiceTaxamt() + "元");
        viewHolder.mItemInvoiceHistoryTime.setText(mList.get(position).getInvoiceInvoicedate());
        viewHolder.mItemInvoiceHistoryName.setText("发票抬头：" + mList.get(position).getInvoiceBuyerName());
        viewHolder.mItemInvoiceHistoryContactEmail.setText("收件邮箱：" + mList.get(position).getInvoiceEmail());

        // Status 2 is the only value shown as issued with a download button; any other value is
        // shown as pending and hides the button.
        if (mList.get(position).getcStatus() == 2) {
            viewHolder.mItemInvoiceState.setText("已开票");
            viewHolder.mItemInvoiceState.setTextColor(mContext.getResources().getColor(R.color.alarm_color1));
            viewHolder.mDownloadInvoice.setVisibility(View.VISIBLE);//已开票时有下载显示
        } else {
            viewHolder.mItemInvoiceState.setText("申请中");
            viewHolder.mItemInvoiceState.setTextColor(mContext.getResources().getColor(R.color.actionBarColor));
            viewHolder.mDownloadInvoice.setVisibility(View.GONE);
        }
        // The invoice date is parsed as yyyy-MM-dd HH:mm:ss and rewritten without separators,
        // giving 发票-yyyyMMddHHmmss.pdf. The click handler builds the same name, so this check
        // finds a file saved by an earlier download.
        mFileName = "发票-" + DateUtils.getStringByFormat(DateUtils.getDateByFormat(mList.get(position).getInvoiceInvoicedate(), "yyyy-MM-dd HH:mm:ss"), "yyyyMMddHHmmss") + ".pdf";
        File file = new File(mFilePath + "/" + mFileName);
        // Shows "下载成功" when the file exists and the layout's initial label otherwise.
        if (file.exists()) {
            viewHolder.mDownloadInvoice.setText("下载成功");
        } else {
            viewHolder.mDownloadInvoice.setText(viewHolder.mDownloadLabel);
        }

        // A new listener is set on every getView call, replacing the one from the row's previous
        // position. It captures position and viewHolder, so its callbacks write to this holder.
        viewHolder.mDownloadInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URL and file name are read again at click time from the item at the captured
                // position, since the shared fields may hold another row's values.
                mDownloadUrl = mList.get(position).getcUrl();
                Date date = DateUtils.getDateByFormat(mList.get(position).getInvoiceInvoicedate(), "yyyy-MM-dd HH:mm:ss");
                mFileName = "发票-" + DateUtils.getStringByFormat(date, "yyyyMMddHHmmss") + ".pdf";
                HttpRequest.download(mDownloadUrl, mFilePath, mFileName, new DownloadCallback() {
                    @Override
                    public void onProgress(long current, long total) {
                        Log.v(TAG, "onProgress==");
                        Toast.makeText(mContext, "下载中", Toast.LENGTH_SHORT).show();
                        // Percentage from bytes: current 512 of total 2048 gives 25, shown as 25%.
                        // A toast is also shown on each progress report.
                        long progress = current * 100 / total;
                        viewHolder.mDownloadInvoice.setText(progress + "%");

                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        Log.v(TAG, "onDownloadSuccess==");
                        Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                        viewHolder.mDownloadInvoice.setText("下载成功");
                        // Gives the button the same text getView shows when the file already
                        // exists, then opens the saved file.
                        openPDF(file);
                    }

                    @Override
                    public void onDownloadFailure(String e) {
                        Log.v(TAG, "onDownloadFailure==" + e);
                        Toast.makeText(mContext, "连接超时", Toast.LENGTH_SHORT).show();
                        // Leaves a retry label on the button; pressing it again runs the same
                        // download.
                        viewHolder.mDownloadInvoice.setText("重新下载");
                    }
                });
            }
        });

        return view;
    }

    /**
     * Does nothing when the file is missing; otherwise it asks the system for an activity that can
     * view the file as application/pdf.
     */
    private void openPDF(File file) {
        if (file.exists()) {
            Log.d("打开", "打开");
            Uri path = Uri.fromFile(file);
            //进入手机上可以打开PDF的APP
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // When no installed app can handle the PDF, or starting it fails, the exception is
            // only logged and the user sees no message.
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                Log.d("打开失败", "打开失败");
            }

        }
    }
}
