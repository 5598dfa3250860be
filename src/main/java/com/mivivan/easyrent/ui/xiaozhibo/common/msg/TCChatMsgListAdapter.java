/*
 * Adapts the chat entity list to a ListView of single text rows. getView writes the sender name, a
 * space and the content, colouring the name part by the entity's type. notifyDataSetChanged also
 * scrolls to the last row so the newest message stays in view. The list is read in place, so its
 * owner changes it and then calls notifyDataSetChanged on the main thread.
 */
package com.mivivan.easyrent.ui.xiaozhibo.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivan.easyrent.R;

import java.util.List;

/**
 * The room's message list: the sender's name in colour, then the message; the list follows the
 * newest line.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    /**
     * Sender-name colours indexed by entity type; the entries are ARGB values with full alpha.
     */
    private static final int[] NAME_COLORS = {0xFFFFD24D, 0xFF8FE3FF, 0xFFB0B0B0, 0xFFFF7A9A};

    private final Context mContext;
    private final ListView mListView;
    private final List<TCChatEntity> mList;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; the row layout's root is cast directly to a TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_chat_msg, parent, false));
        TCChatEntity entity = mList.get(position);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(entity.getSenderName())) {
            text.append(entity.getSenderName()).append(' ');
            // The type is clamped into the colour table: a negative type uses the first colour and
            // a type past the end uses the last, e.g. type 7 uses index 3.
            int color = NAME_COLORS[Math.max(0, Math.min(entity.getType(), NAME_COLORS.length - 1))];
            // The span covers the name and its trailing space; the content appended after it keeps
            // the white text colour.
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null content shows as an empty message rather than the text "null".
        text.append(entity.getContent() == null ? "" : entity.getContent());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // getCount() - 1 is the newest row, so each data change scrolls the list to it.
        mListView.setSelection(getCount() - 1);
    }
}
