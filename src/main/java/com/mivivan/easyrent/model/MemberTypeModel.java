/*
 * Member type entry with an int id, unlike the long ids used elsewhere, a name and a member count.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class MemberTypeModel implements Serializable {

    private int id;
    private String name;
    private int memberNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMemberNum() {
        return memberNum;
    }
}
