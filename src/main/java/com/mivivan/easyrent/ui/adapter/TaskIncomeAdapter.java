/*
 * Binds task income records into rows: the finisher's member name, the task name, the creation
 * date text as received, and the income formatted through the how_much_money string resource.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.TaskIncomeModel;

public class TaskIncomeAdapter extends QuickAdapter<TaskIncomeModel> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task_income;
    }

    @Override
    public void convert(VH holder, TaskIncomeModel data, int position) {
        Context context = holder.itemView.getContext();

        holder.setText(R.id.tv_username, data.getFinisherMemberName());
        holder.setText(R.id.tv_task_name, data.getTaskName());
        holder.setText(R.id.tv_time, data.getCreateDate());
        holder.setText(R.id.tv_income, context.getString(R.string.how_much_money, data.getIncome()));
    }
}
