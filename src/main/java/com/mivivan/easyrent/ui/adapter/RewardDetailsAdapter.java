/*
 * Binds member fund records to rows showing where the change came from, which fund it affected,
 * the creation date and the balance value. The two private lookups turn the numeric sourceType and
 * fundsType codes into fixed Chinese labels through if-else chains, each ending in a catch-all
 * branch.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.MemberRecordModel;

public class RewardDetailsAdapter extends QuickAdapter<MemberRecordModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_reward_detail;
    }

    @Override
    public void convert(VH helper, MemberRecordModel item, int position) {
        helper.setText(R.id.tv_reason, getSourceType(item.getSourceType()));
        helper.setText(R.id.tv_reward_type, getRewardType(item.getFundsType()));
        helper.setText(R.id.tv_time, item.getCreateDate());
        // Concatenating with an empty string turns the balance value into its text form.
        helper.setText(R.id.tv_num, item.getBalance() + "");
    }

    /**
     * Codes 1 to 7 each get their own label. Every other value, including 0 and negatives, takes
     * the last branch's label, so a new fund code shows that label until a branch is added.
     */
    private String getRewardType(int fundsType) {
        String rewardType = "";

        if (fundsType == 1) {
            rewardType = "账户余额";
        } else if (fundsType == 2) {
            rewardType = "激活积分";
        } else if (fundsType == 3) {
            rewardType = "个人业绩积分";
        } else if (fundsType == 4) {
            rewardType = "团队业绩积分";
        } else if (fundsType == 5) {
            rewardType = "消费积分";
        } else if (fundsType == 6) {
            rewardType = "易租宝(通证)";
        } else if (fundsType == 7) {
            rewardType = "锁定通证";
        } else {
            rewardType = "待入款通证";
        }

        return rewardType;
    }

    /**
     * Codes 1 to 22 each have a branch, and anything else, such as 0 or 23, falls to the final
     * else. Codes 6 and 19 return the same text, so the label alone does not identify the code.
     */
    private String getSourceType(int sourceType) {
        String rewardSource = "";
        if (sourceType == 1) {
            rewardSource = "管理员操作";
        } else if (sourceType == 2) {
            rewardSource = "分佣结算";
        } else if (sourceType == 3) {
            rewardSource = "充值";
        } else if (sourceType == 4) {
            rewardSource = "余额支付";
        } else if (sourceType == 5) {
            rewardSource = "退款";
        } else if (sourceType == 6) {
            rewardSource = "提现";
        } else if (sourceType == 7) {
            rewardSource = "通证分红";
        } else if (sourceType == 8) {
            rewardSource = "提现退回";
        } else if (sourceType == 9) {
            rewardSource = "福利奖励";
        } else if (sourceType == 10) {
            rewardSource = "商品/项目购买";
        } else if (sourceType == 11) {
            rewardSource = "直推购买商品/项目";
        } else if (sourceType == 12) {
            rewardSource = "推荐注册";
        } else if (sourceType == 13) {
            rewardSource = "分享";
        } else if (sourceType == 14) {
            rewardSource = "奖励结算";
        } else if (sourceType == 15) {
            rewardSource = "升级";
        } else if (sourceType == 16) {
            rewardSource = "转入钱包";
        } else if (sourceType == 17) {
            rewardSource = "赠送好友";
        } else if (sourceType == 18) {
            rewardSource = "购买";
        } else if (sourceType == 19) {
            rewardSource = "提现";
        } else if (sourceType == 20) {
            rewardSource = "好友惠赠";
        } else if (sourceType == 21) {
            rewardSource = "注册赠送";
        } else if (sourceType == 22) {
            rewardSource = "任务奖励";
        } else {
            rewardSource = "任务费用";
        }
        return rewardSource;
    }
}
