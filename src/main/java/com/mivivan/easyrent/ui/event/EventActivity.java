/*
 * Shows one event. It reads the event id from its launch intent, shows a loading dialog and asks
 * EventPresent for the event details along with the stored user id. When the presenter calls
 * showData, the title, banner image and floor list are filled in. The event is kept so the rule
 * button can open RuleActivity with it.
 */
package com.mivivan.easyrent.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.EventHomeModel;
import com.mivivan.easyrent.ui.adapter.EventAdapter;
import com.mivivan.easyrent.ui.event.present.EventPresent;
import com.mivivan.easyrent.utils.ImageUtil;

public class EventActivity extends BaseReturnActivity<EventPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    EventAdapter adapter;
    /**
     * Event id from the intent extra "id"; it is 0 when the screen is started without that extra.
     */
    long id;
    /**
     * Null until showData runs; rule() checks it before opening the rule page.
     */
    EventHomeModel event;

    /**
     * Starts this screen for the given event id; initData reads it back under the same "id" key.
     */
    public static void instance(Context context,long id){
        Intent intent = new Intent(context,EventActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public EventPresent newP() {
        return new EventPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getLongExtra("id",0L);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);

        showLoadDialog();
        getP().eventDetail(id, SharePreferenceUtil.getLong(context, "id"));
    }

    @OnClick({R.id.tv_rule})
    public void rule(){
        // The rule page needs the loaded event details
        if (!ButtonUtils.isFastDoubleClick() && event != null){
            RuleActivity.instance(context,event);
        }
    }

    public void showData(EventHomeModel event){
        this.event = event;
        tvTitle.setText(event.getName());
        ImageUtil.showImageNoType(context,event.getActivityPropagandaImage(),ivImg);
        adapter.setData(event.getFloorVOList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event;
    }
}
