/*
 * Read-only contact record for a chat partner: member id, name, phone, address, the most recent
 * order time as text, and a record id declared after the other getters.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CommunicateModel implements Serializable {

    private long chatMemberId;
    private String chatMemberName;
    private String chatPhone;
    private String address;
    private String recentOrderTime;

    public long getChatMemberId() {
        return chatMemberId;
    }

    public String getChatMemberName() {
        return chatMemberName;
    }

    public String getChatPhone() {
        return chatPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getRecentOrderTime() {
        return recentOrderTime;
    }

    /**
     * Separate from chatMemberId; getId returns this record's own id, not the partner's.
     */
    private long id;

    public long getId() {
        return id;
    }
}
