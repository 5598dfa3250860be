/*
 * Shows one news article and lets the user like or unlike it. initData reads the article id from
 * the launch intent and asks NewsDetailPresent for the detail, which calls back setData. Tapping
 * the like row sends the opposite of the current liked state. On success, operateSuccess flips the
 * cached model and the count shown, with no reload. newsDetail is shared by these three methods,
 * so praise relies on setData having run first.
 */
package com.mivivan.easyrent.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.news.present.NewsDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailsActivity extends BaseReturnActivity<NewsDetailPresent> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_praise_status)
    TextView tvPraiseStatus;
    long id;
    NewsModel newsDetail;

    public static void instance(Context context,long id) {
        Intent intent=new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public NewsDetailPresent newP() {
        return new NewsDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.news_information);
        // An intent without the extra yields id 0, which is still sent to the server.
        id=getIntent().getLongExtra("id",0);
        showLoadDialog();
        getP().newsDetail(id);
    }

    @OnClick(R.id.rl_praise)
    public void praise(){
        // Repeated taps on the same view within the utility's time window are ignored, so the
        // toggle is not sent twice.
        if(newsDetail!=null&&!ButtonUtils.isFastDoubleClick(R.id.rl_praise)){
            showLoadDialog();
            Map<String,Object> params=new HashMap<>();
            params.put("id",id);
            // fabulous is treated as 0 or 1, so 1 minus the current value asks for the other
            // state: a liked article (1) sends 0.
            params.put("fabulous",1-newsDetail.getFabulous());
            getP().newsOperate(params);
        }
    }

    public void setData(NewsModel newsModel) {
        this.newsDetail=newsModel;
        tvName.setText(newsModel.getTitle());
        tvTime.setText(newsModel.getCreateDate());
        tvLook.setText(String.valueOf(newsModel.getVisitNum()));
        tvPraise.setText(String.valueOf(newsModel.getFabulousNum()));
        tvPraiseStatus.setText(getString(newsModel.getFabulous()==1?R.string.praised:R.string.praise));

        // The image is shown only when showFlag is 0 and an image path exists; otherwise ivImg
        // keeps the visibility set in the layout.
        if(newsModel.getShowFlag()==0&&StringUtils.isNotEmpty(newsModel.getImage())){
            ivImg.setVisibility(View.VISIBLE);
            ImageUtil.showImage(context,newsModel.getImage(),ivImg);
        }
        // RichText renders the formatted content string into the text view instead of showing it
        // as plain text.
        RichText.from(newsModel.getContent()).into(tvContent);
    }

    public void operateSuccess() {
        // The flag flips only after the server confirms, and the count is adjusted here rather
        // than fetched again.
        newsDetail.setFabulous(1-newsDetail.getFabulous());
        if(newsDetail.getFabulous()==1){
            // Math.max keeps the count from going negative: unliking at a count of 0 shows 0, not
            // -1.
            newsDetail.setFabulousNum(Math.max(newsDetail.getFabulousNum()+1,0));
        }else {
            newsDetail.setFabulousNum(Math.max(newsDetail.getFabulousNum()-1,0));
        }
        tvPraise.setText(String.valueOf(newsDetail.getFabulousNum()));
        tvPraiseStatus.setText(getString(newsDetail.getFabulous()==1?R.string.praised:R.string.praise));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }
}
