/*
 * Lists drivers for selection. Each row shows the avatar, name, staff number, plate, passenger
 * count, quality rating and a selected or unselected mark. The adapter reads directly from the
 * list passed to its constructor, so selection flags set on those DriverInfo objects show the next
 * time a row is drawn.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.DriverInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.views.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class AppointDriverAdapter extends BaseAdapter{

   private Context mContext;
    /**
     * The constructor replaces this empty list with its argument.
     */
    List<DriverInfo> driverInfos=new ArrayList<DriverInfo>();

    public AppointDriverAdapter(List<DriverInfo> driverInfos1, Context mContext1) {
       driverInfos=driverInfos1;
       mContext=mContext1;
    }

    @Override
    public int getCount() {
        return driverInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return driverInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DriverInfo driverInfo=driverInfos.get(position);
        // Each call inflates a fresh row and does not reuse convertView, so no view state from an
        // earlier position carries over.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_appoint_driver, parent, false);
        RoundImageView driverHeaderImage= (RoundImageView) view. findViewById(R.id.driverHeaderImage);
        ImageView isSelectImage= (ImageView) view.findViewById(R.id.isSelect);
        TextView driverNameView=(TextView)view.findViewById(R.id.driver_name);
        TextView driverNoView=(TextView)view.findViewById(R.id.driver_no);
        TextView carNumberView=(TextView)view.findViewById(R.id.car_number) ;
        TextView passengerNumberView=(TextView)view.findViewById(R.id.the_number_of_passengers);
        RatingBar qualityBar=(RatingBar)view.findViewById(R.id.quality_count);
        String filePath=driverInfo.getFilePath();
        // The avatar is requested only when the path is non-empty, joined to the base image URL;
        // otherwise the layout's own image stays.
        if(!TextUtils.isEmpty(filePath)){
            Glide.with(mContext)
                    .load(Api.imageUrl+filePath)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(driverHeaderImage);
        }
        driverNameView.setText(driverInfo.getDriverName());
        // Labels prefix the value, so driver number 1024 reads "工号：1024" and 35 trips read
        // "载客：35次".
        driverNoView.setText("工号："+driverInfo.getDriverNo());
        carNumberView.setText(driverInfo.getCarNumber());
        passengerNumberView.setText("载客：" + driverInfo.getCarryPassengerNumber() + "次");
        // Quality is cast to float for the RatingBar, so a quality of 4 becomes a rating of 4.0.
        qualityBar.setRating((float) driverInfo.getQuality());
        if(driverInfo.isSelected()){
           isSelectImage.setImageResource(R.drawable.car_type_selected);
        }else{
           isSelectImage.setImageResource(R.drawable.car_type_unselected);
        }
        return view;
    }
}
