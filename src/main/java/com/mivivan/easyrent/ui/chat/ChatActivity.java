/*
 * Opens a chat screen from a ChatInfo passed in the launching Intent. instance stores it under the
 * "data" key, and initData reads it back before configuring the ChatLayout. If it is missing, the
 * screen closes.
 */
package com.mivivan.easyrent.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    ChatInfo chatInfo;//会话信息


    /**
     * The ChatInfo is read back with getSerializableExtra, so it must travel as a Serializable.
     */
    public static void instance(Context context, ChatInfo chatInfo){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("data", chatInfo);
        context.startActivity(intent);
    }

    @Override
    public Object newP() {
        // No presenter, because this screen makes no requests of its own.
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        // A missing extra, for example from a launch not made through instance, shows a toast and
        // finishes instead of setting up the layout.
        if(chatInfo == null){
            toast(R.string.data_lose);
            finish();
        }else {
            chatLayout.initDefault();
            chatLayout.setChatInfo(chatInfo);
            chatLayout.getTitleBar().setBackgroundColor(Color.WHITE);
            chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        }
    }
}
