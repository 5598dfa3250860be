/*
 * Shows the rules of one event from the EventHomeModel passed in its intent. It displays the time
 * window and the rule text, each under a title that includes the event's name. It has no presenter
 * and makes no request.
 */
package com.mivivan.easyrent.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.EventHomeModel;

public class RuleActivity extends BaseReturnActivity {
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time_content)
    TextView tvTimeContent;
    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R.id.tv_explain_content)
    TextView tvExplainContent;
    EventHomeModel event;

    public static void instance(Context context,EventHomeModel event){
        Intent intent = new Intent(context,RuleActivity.class);
        intent.putExtra("data",event);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.event_rule);
        // Requires the "data" extra that instance puts in; the event must travel as a Serializable
        // for this cast to work.
        event = (EventHomeModel) getIntent().getSerializableExtra("data");
        tvTimeTitle.setText(getString(R.string.show_event_time,event.getName()));
        // Joins the two times with " -- ", so a begin of X and an end of Y read "X -- Y".
        tvTimeContent.setText(event.getBeginTime()+" -- "+event.getEndTime());
        tvExplainTitle.setText(getString(R.string.show_event_rule,event.getName()));
        tvExplainContent.setText(event.getRule());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    public Object newP() {
        return null;
    }
}
