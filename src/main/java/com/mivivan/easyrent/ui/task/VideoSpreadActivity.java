/*
 * Shows the details of one video promotion task and lets the user accept it. The task id arrives
 * as an Intent extra set by instance, and initData asks the presenter for the task detail, which
 * comes back through showData. The accept button asks the presenter to receive the task, which
 * ends in receiveSuccess opening the share dialog with the task that showData stored. Both
 * requests show a load dialog before they start.
 */
package com.mivivan.easyrent.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.present.VideoSpreadDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ShareTaskDialog;

public class VideoSpreadActivity extends BaseReturnActivity<VideoSpreadDetailPresent> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.btn_spread)
    Button btnSpread;

    TaskModel task;
    long id;

    /**
     * Starts this screen for the given task id, which initData reads back under the same "id" key.
     */
    public static void instance(Context context, long id){
        Intent intent=new Intent(context,VideoSpreadActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public VideoSpreadDetailPresent newP() {
        return new VideoSpreadDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.video_spread);
        // A missing extra yields id 0, and that value is still sent to the presenter.
        id=getIntent().getLongExtra("id",0);
        btnSpread.setVisibility(View.GONE);
        showLoadDialog();
        getP().taskDetail(id);
    }

    @OnClick(R.id.btn_now_spread)
    public void spread(){
        // Taps that ButtonUtils reports as a fast double click are dropped, so a quick second tap
        // sends no second receive request.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_now_spread)){
            showLoadDialog();
            getP().receiveTask(id);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_spread;
    }

    public void showData(TaskModel task) {
        this.task=task;
        ImageUtil.showImage(context,task.getProductPic(),ivImg);
        tvName.setText(task.getProductName());
        ImageUtil.showImage(context,task.getLogo(),ivLogo);
        tvShopName.setText(task.getMchtName());

        // Keep only the date part (yyyy-MM-dd) of the time strings
        String begin=getString(R.string.no_limit);
        // Only strings of at least 10 characters are cut to their first 10. A null, empty or
        // shorter value keeps the no-limit text, so substring never goes out of range.
        if (StringUtils.isNotEmpty(task.getBeginTime()) && task.getBeginTime().length()>9){
            begin=task.getBeginTime().substring(0,10);
        }

        String end=getString(R.string.no_limit);
        if (StringUtils.isNotEmpty(task.getEndTime()) && task.getEndTime().length()>9){
            end=task.getEndTime().substring(0,10);
        }

        tvTaskTime.setText(getString(R.string.show_task_time,begin,end));
        tvPrice.setText(getString(R.string.show_money,task.getSalePrice()));
        tvReward.setText(getString(R.string.award_much_money,task.getReward()));
    }

    /**
     * Shares the task kept by showData, so the detail must have loaded first.
     */
    public void receiveSuccess() {
        ShareTaskDialog.show(getSupportFragmentManager(),task);
    }
}
