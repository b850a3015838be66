/*
 * Shows the invoice description layout with a tinted back icon; its only action, tapping back,
 * finishes the activity through the bound onClick.
 */
package cn.syvitra.user.activities;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class InvoiceDescriptionActivity extends BaseActivity{

  @Override
  protected void onCreate(Bundle savedInstanceState) {


    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_invoice_description);

    ButterKnife.bind(this);

    ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceDescriptionBack));

  }

  @OnClick(R.id.invoiceDescriptionBack)
  public void onClick() {
    this.finish();
  }
}
