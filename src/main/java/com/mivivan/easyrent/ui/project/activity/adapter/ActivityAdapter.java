/*
 * Fills each row of an activity list from an ActivityModel: title, date, city, view count, image,
 * and a member-type label looked up in the list that setMember supplies. A row tap opens the
 * sign-in screen when the adapter's status is "3", or the detail screen otherwise. The detail
 * screen also receives the member-type list.
 */
package com.mivivan.easyrent.ui.project.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.project.activity.ActivityDetailActivity;
import com.mivivan.easyrent.ui.project.activity.ActivitySignActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends QuickAdapter<ActivityModel> {
    /**
     * Status of the list this adapter serves. It is compared with "3" on every tap, so it must be
     * non-null.
     */
    String status;

    public ActivityAdapter(String status) {
        this.status = status;
    }

    /**
     * Member types used to label rows. It starts empty, so no label shows until setMember runs.
     */
    List<MemberTypeModel> datas = new ArrayList<>();

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_activity;
    }

    @Override
    public void convert(VH holder, final ActivityModel item, int position) {
        final Context context = holder.itemView.getContext();
        // Only the first row shows the top view. Both branches set visibility because rows are
        // recycled.
        if (position != 0)
            holder.setVisibility(R.id.top, false);
        else
            holder.setVisibility(R.id.top, true);
        holder.setText(R.id.tv_goods_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        holder.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateDate()) ? "" : item.getCreateDate());
        // An empty city name still formats R.string.city, with an empty argument in place of the
        // name.
        holder.setText(R.id.tv_city, TextUtils.isEmpty(item.getCityName()) ? context.getString(R.string.city, "") : context.getString(R.string.city, item.getCityName()));
        // Prepending "" turns the number into text, so 12 becomes "12".
        holder.setText(R.id.tv_look_num, "" + item.getBrowseNum());
        // Each matching member type overwrites tv_object. With no match the text stays blank, so
        // a recycled row does not keep the previous item's text.
        holder.setText(R.id.tv_object, "");
        for (MemberTypeModel data : datas) {
            // Ids are compared with ==. If several types share an id, the last match's name is the
            // one shown, with a fixed suffix appended before formatting.
            if (data.getId() == item.getMemberType())
                holder.setText(R.id.tv_object, context.getString(R.string.object, data.getName() + "以上"));
        }
        ImageUtil.showImage(context, item.getImage(), (ImageView) holder.getView(R.id.iv));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status "3" opens sign-in by id alone. Every other status opens the detail screen
                // with the current member types.
                if (status.equals("3")) {
                    ActivitySignActivity.instance(context, item.getId());
                } else {
                    ActivityDetailActivity.instance(context, item.getId(), datas);
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws all rows, so labels appear on rows that are already
     * bound.
     */
    public void setMember(List<MemberTypeModel> data) {
        datas = data;
        notifyDataSetChanged();
    }
}
