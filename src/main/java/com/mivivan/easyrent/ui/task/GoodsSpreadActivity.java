/*
 * Shows one promotion task's product, shop, time window, price and reward, and lets the user take
 * the task on. initData reads the task id from the intent and requests the task detail. showData
 * fills the views and keeps the model, and the click handler asks to receive the task, after which
 * receiveSuccess opens a share dialog for the kept model. The load dialog is shown before each
 * request.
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
import com.mivivan.easyrent.ui.task.present.GoodsSpreadDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ShareTaskDialog;

public class GoodsSpreadActivity extends BaseReturnActivity<GoodsSpreadDetailPresent> {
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

    long id;
    /**
     * Set by showData and read by receiveSuccess, so it stays null until the detail arrives.
     */
    TaskModel task;

    @Override
    public GoodsSpreadDetailPresent newP() {
        return new GoodsSpreadDetailPresent();
    }

    public static void instance(Context context, long id) {
        Intent intent = new Intent(context, GoodsSpreadActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.goods_spread);

        // The fallback is the field's initial value of 0, which is used when the launching intent
        // carries no "id" extra.
        id = getIntent().getLongExtra("id", id);
        btnSpread.setVisibility(View.GONE);
        showLoadDialog();
        getP().taskDetail(id);
    }

    @OnClick(R.id.btn_now_spread)
    public void spread() {
        // Taps that ButtonUtils reports as a fast double click are dropped, so one tap sends one
        // receive request.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_now_spread)) {
            showLoadDialog();
            getP().receiveTask(id);
        }
    }

    public void showData(TaskModel model) {
        task = model;

        ImageUtil.showImage(context, model.getProductPic(), ivImg);
        tvName.setText(model.getProductName());
        ImageUtil.showImage(context, model.getLogo(), ivLogo);
        tvShopName.setText(model.getMchtName());

        String beginTime = getString(R.string.no_limit);
        // Only the first 10 characters of each time are shown. Requiring a length above 9 keeps
        // substring from throwing, and shorter, empty or null values show the no-limit text
        // instead.
        if (StringUtils.isNotEmpty(model.getBeginTime()) && model.getBeginTime().length() > 9) {
            beginTime = model.getBeginTime().substring(0, 10);
        }
        String endTime = getString(R.string.no_limit);
        if (StringUtils.isNotEmpty(model.getEndTime()) && model.getEndTime().length() > 9) {
            endTime = model.getEndTime().substring(0, 10);
        }
        tvTaskTime.setText(getString(R.string.show_task_time, beginTime, endTime));
        tvPrice.setText(getString(R.string.show_money, model.getSalePrice()));
        tvReward.setText(getString(R.string.award_much_money, model.getReward()));
    }

    public void receiveSuccess() {
        ShareTaskDialog.show(getSupportFragmentManager(), task);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_spread;
    }
}
