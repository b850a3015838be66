/*
 * Shows the invoice menu screen and sends the user on to the screen that matches each tapped item.
 * onCreate inflates the layout, binds views with ButterKnife, tints the back icon and underlines
 * the declaration text. onClick is reached through the generated binder and dispatches by view id:
 * the back item finishes the activity, and each other item starts its own activity.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class InvoiceActivity extends BaseActivity {

    @Bind(R.id.invoiceDeclaration) TextView  mInvoiceDeclaration;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // otherwise mInvoiceDeclaration stays null and the next lines would throw.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceBack));
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
        // the next line turns it back on.
        mInvoiceDeclaration.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mInvoiceDeclaration.getPaint().setAntiAlias(true);
    }

    /**
     * These six ids must match the listeners set in the generated binder.
     */
    @OnClick({R.id.invoiceBack, R.id.invoiceByMoney, R.id.invoiceByJourney, R.id.invoiceDeclaration, R.id.invoiceHistory,R.id.invoiceSetting})
    public void onClick(View view) {
        // An id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.invoiceBack:
                finish();
                break;
            case R.id.invoiceByMoney:
                Intent intent2=new Intent(this,InvoiceByMoneyActivity.class);
                intent2.setAction("InvoiceByMoneyAction");
                startActivity(intent2);
                break;
            case R.id.invoiceByJourney:
                Intent intent3=new Intent(this,InvoiceByJourneyActivity.class);
                intent3.setAction("InvoiceByJourneyAction");
                startActivity(intent3);
                break;
            case R.id.invoiceDeclaration:
                Intent intent4=new Intent(this,WebViewActivity.class);
                intent4.setAction("InvoiceNotesAction");
                // The extras keys are plain strings, so renaming one here means renaming it in the
                // receiving activity too.
                intent4.putExtra("invoiceNotesUrl", Api.invoiceNotes);
                intent4.putExtra("invoiceNotesTitle",getResources().getString(R.string.page_title_045));
                startActivity(intent4);
                break;
            case R.id.invoiceHistory:
                // History and settings open without an action or extras.
                Intent intent5=new Intent(this,InvoiceHistoryActivity.class);
                startActivity(intent5);
                break;
            case R.id.invoiceSetting:
                Intent intent6 = new Intent(this, InvoiceInfoListActivity.class);
                startActivity(intent6);
                break;
        }
    }
}
