/*
 * Lists invoice headers so the user can pick one, and a check mark shows the selected row. A head
 * value of 1 shows the company type, the company name and the identifier; any other value shows
 * the personal type with the name and phone. The edit label opens the invoice manage screen for
 * the record's id. A row tap moves the selection and reports the position, and setSelectId lets
 * the caller preselect a row by id.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.mine.BillManageActivity;

/**
 * 发票 适配器
 *
 */
public class BillAdapter extends QuickAdapter<BillModel> {

    private OnItemClickListener onItemClickListener;

    /**
     * -1 means no invoice is selected, so no row shows the check mark.
     */
    private int mSelectIndex = -1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void setSelectIndex(int position) {
        if (position != mSelectIndex) {
            // The old index is kept so that both the old row and the new row are redrawn; for
            // example, moving from 0 to 2 refreshes rows 0 and 2.
            int index = mSelectIndex;
            mSelectIndex = position;
            notifyItemChanged(index);
            notifyItemChanged(mSelectIndex);
        }
    }

    public void setSelectId(Long id) {
        // The scan stops at the first row whose id matches; if no row matches, the selection stays
        // as it was.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId() == id) {
                setSelectIndex(i);
                break;
            }
        }
    }

    @Override
    public void convert(VH vh, BillModel item, int position) {
        Context context = vh.itemView.getContext();
        vh.getView(R.id.iv_check).setSelected(position == mSelectIndex);

        TextView tvType = (TextView) vh.getView(R.id.tv_type);
        TextView tvCompany = (TextView) vh.getView(R.id.tv_company);
        TextView tvUser = (TextView) vh.getView(R.id.tv_user);
        if (item.getHead() == 1) {
            tvType.setText(context.getString(R.string.company_bill));

            // Visibility is set in both branches because rows are reused, so a company line hidden
            // for a personal header must be shown again here.
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(item.getCompanyName());

            tvUser.setText(item.getIdentifier());

        } else {
            tvType.setText(context.getString(R.string.personal_bill));

            tvCompany.setVisibility(View.GONE);

            tvUser.setText(context.getString(R.string.show_name_phone, item.getPersonalName(), item.getPhone()));
        }

        vh.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                BillManageActivity.instance(v.getContext(), item.getId());
            }
        });

        vh.itemView.setOnClickListener(v -> {
            // The selection moves on every tap, and isFastDoubleClick filters only the listener
            // call.
            setSelectIndex(position);
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bill;
    }
}
