/*
 * Lets the user pick a start and end date on a calendar and returns the days between them to the
 * calling screen. onCreate sets the layout, binds the views, marks the every-day mode as selected
 * and then registers the calendar's start and end listeners, which store beginDate and endDate.
 * The confirm button expands those two dates with DateFormatUtils.getBetweenDates and hands the
 * list back with dateType as the activity result before finishing. The other buttons show a toast,
 * open the pricing-rules web page or close the screen.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.views.DataChoice.CalendarView;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;

public class UserCarDateActivity extends BaseActivity {

    @Bind(R.id.optional_choice)
    TextView optionalChoice;
    @Bind(R.id.every_day)
    TextView everyDay;
    @Bind(R.id.two_day_weekend)
    TextView twoDayWeekend;
    @Bind(R.id.one_day_weekend)
    TextView oneDayWeekend;
    @Bind(R.id.appoint_calendar)
    CalendarView appointCalendar;
    @Bind(R.id.confirm_choice_date)
    Button confirmChoiceDate;
    @Bind(R.id.nanny_order_price_rule)
    TextView nannyOrderPriceRule;

    /**
     * Replaced on confirm by the list built from beginDate and endDate; the caller receives it
     * under "choiceDates".
     */
    private ArrayList<String> choiceDates = new ArrayList<>();
    private Date beginDate;
    private Date endDate;

    /**
     * Selection mode returned with the result under "dateType"; each mode method sets it together
     * with the tick icon, and initEveryDayChoice sets 0.
     */
    private int dateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_car_date);
        // Binding must come before initData, because initEveryDayChoice sets drawables on the
        // bound TextViews.
        ButterKnife.bind(this);
        initData();
        initCalendarView();
    }

    private void initCalendarView() {
        appointCalendar.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                if (date != null) {
                    // getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; since
                    // both operands of the first + are ints, the year is summed as a number before
                    // the year suffix turns the rest into string concatenation.
                    String str = date.getYear() + 1900 + getString(R.string.year) + (date.getMonth() + 1) + getString(R.string.month) +date.getDate()+getString(R.string.day);
                    Toast.makeText(getApplicationContext(), "结束时间"+str, Toast.LENGTH_SHORT).show();
                    // Only the field changes here; nothing goes back to the caller until confirm,
                    // so the last end date picked is the one used.
                    endDate = date;
                    Log.v("choiceDate","beginDate=="+date);
                }
            }
        });

        appointCalendar.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                if (date != null) {
                    String str = date.getYear() + 1900 + getString(R.string.year) + (date.getMonth() + 1) + getString(R.string.month) + date.getDate() + getString(R.string.day);
                    Toast.makeText(getApplicationContext(), "开始时间" + str, Toast.LENGTH_SHORT).show();
                    // Stores the start of the range that the confirm button passes to
                    // getBetweenDates.
                    beginDate = date;
                    Log.v("choiceDate","endDate=="+date);
                }
            }
        });
    }

    private void initData() {
        initEveryDayChoice();
    }

    /**
     * Single handler for every clickable view the binder wires up; it branches on the view id.
     */
    @OnClick({R.id.optional_choice, R.id.every_day, R.id.two_day_weekend, R.id.one_day_weekend, R.id.confirm_choice_date, R.id.nanny_order_price_rule, R.id.goBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.optional_choice:
                showToast("暂未开通");
                break;
            case R.id.every_day:
                // Re-selecting every day resets dateType to 0 and moves the tick icon back to
                // everyDay.
                initEveryDayChoice();
                break;
            case R.id.two_day_weekend:
                showToast("暂未开通");
                break;
            case R.id.one_day_weekend:
                showToast("暂未开通");
                break;
            case R.id.confirm_choice_date:
                    Intent intent = new Intent();
                    // The day list is built from the two stored calendar picks at the moment
                    // confirm is pressed.
                    choiceDates = DateFormatUtils.getBetweenDates(beginDate,endDate);
                    intent.putStringArrayListExtra("choiceDates",choiceDates);
                    intent.putExtra("dateType",dateType);
                    // Result code 5 and the two extras are what the calling activity reads in its
                    // result callback.
                    setResult(5,intent);
                    finish();
                break;
            case R.id.nanny_order_price_rule:
                // WebViewActivity receives this action plus the URL and title extras, here
                // Api.regular and the pricing-rules title.
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.setAction("NannyRegularProtocolAction");
                intent2.putExtra("nannyRegularUrl", Api.regular);
                intent2.putExtra("nannyRegularTitle", "保姆车计费规则");
                startActivity(intent2);
                break;
            case R.id.goBack:
                finish();
                break;
            default:
                break;
        }
    }


    private void initOptionalChoice() {
        dateType = 1;
        optionalChoice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_nanny_select), null);
        everyDay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        twoDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        oneDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    }

    /**
     * Puts the select icon as the right drawable of everyDay and clears it from the other three
     * options, so exactly one option shows the tick.
     */
    private void initEveryDayChoice() {
        dateType = 0;
        optionalChoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        everyDay.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_nanny_select), null);
        twoDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        oneDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void initTwoDayWeekendChoice() {
        dateType = 2;
        optionalChoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        everyDay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        twoDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_nanny_select), null);
        oneDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void initOneDayWeekendChoice() {
        dateType = 3;
        optionalChoice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        everyDay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        twoDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        oneDayWeekend.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_nanny_select), null);
    }
}
