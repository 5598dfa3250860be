// Stand-in for TUIKit's ChatInfo (not served): who a conversation is with.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /**
     * The type is stored but cannot be read back, since this stub has no getType, unlike TUIKit's
     * ChatInfo.
     */
    public void setType(int type) {
        this.type = type;
    }
}
