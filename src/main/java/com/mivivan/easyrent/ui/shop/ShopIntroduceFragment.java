/*
 * Introduction tab: requests the shop detail for the merchant id in its arguments. showData then
 * writes company name, address, main business, goods count, score, join date and a rich-text
 * description into seven text views.
 */
package com.mivivan.easyrent.ui.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.shop.present.ShopIntroducePresent;
import com.zzhoujay.richtext.RichText;

public class ShopIntroduceFragment extends BaseFragment<ShopIntroducePresent> {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_multiple_score)
    TextView tvMultipleScore;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Override
    public ShopIntroducePresent newP() {
        return new ShopIntroducePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bundle.getLong gives 0 if the argument is missing.
        long mchtId = getArguments().getLong("mchtId");

        showLoadDialog();
        getP().shopDetail(mchtId);
    }

    public void showData(ShopDetailModel data){
        tvCompanyName.setText(data.getMchtInfo().getEnterpriseName());
        tvShopAddress.setText(data.getShopAddress());
        tvMainBusiness.setText(data.getMarketingCategoryName());
        // The count is converted to a String so setText shows the number. setText with a bare int
        // would treat it as a string resource id.
        tvGoodsNumber.setText(String.valueOf(data.getGoodsNum()));
        // The score is formatted into the show_score string resource as its argument.
        tvMultipleScore.setText(getString(R.string.show_score, data.getServePoint()));
        tvJoinTime.setText(data.getCreateDate());
        // The description is rendered by RichText only when StringUtils.isNotEmpty passes.
        // Otherwise tvDetail keeps whatever the layout gives it.
        if (StringUtils.isNotEmpty(data.getShopIntroduce())) {
            RichText.from(data.getShopIntroduce()).into(tvDetail);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_introduce;
    }
}
