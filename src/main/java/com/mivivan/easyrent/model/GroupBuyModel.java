/*
 * Holds one group-buy entry as plain fields set through setters, with no logic except in
 * getEndTime. getEndTime reformats the stored end time each time it is called, so the field itself
 * always keeps the raw string that was passed to setEndTime. Java serialization therefore writes
 * the raw value too.
 */
package com.mivivan.easyrent.model;

import com.mivivan.common.utils.StringUtils;

import java.io.Serializable;

/**
 * @hide 拼团
 *
 */

public class GroupBuyModel implements Serializable {

    private int groupCount;
    private String icon;
    private long id;
    private int lessCount;
    private long matchingId;
    private long matchingProductId;
    private int lockTeamNumber;
    private int teamNumber;
    private String username;
    /**
     * Kept exactly as given to setEndTime, and only the getter reshapes it for display.
     */
    private String endTime;

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLessCount() {
        return lessCount;
    }

    public void setLessCount(int lessCount) {
        this.lessCount = lessCount;
    }

    public long getMatchingId() {
        return matchingId;
    }

    public void setMatchingId(long matchingId) {
        this.matchingId = matchingId;
    }

    public long getMatchingProductId() {
        return matchingProductId;
    }

    public void setMatchingProductId(long matchingProductId) {
        this.matchingProductId = matchingProductId;
    }

    public int getLockTeamNumber() {
        return lockTeamNumber;
    }

    public void setLockTeamNumber(int lockTeamNumber) {
        this.lockTeamNumber = lockTeamNumber;
    }

    public int getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(int teamNumber) {
        this.teamNumber = teamNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Turns an ISO date-time such as "yyyy-MM-ddTHH:mm:ss..." into "yyyy-MM-dd HH:mm:ss".
     */
    public String getEndTime() {
        // Short-circuit order matters: contains is reached only after the isNotEmpty check passes.
        // A value without any "T" is returned unchanged.
        if (StringUtils.isNotEmpty(endTime)&&endTime.contains("T")) {
            // Math.min keeps substring in range. A 23-character value "yyyy-MM-ddTHH:mm:ss.SSS" is
            // cut to its first 19 characters, while a 16-character "yyyy-MM-ddTHH:mm" is kept
            // whole. In either case every "T" in the kept part becomes a space.
            return endTime.substring(0, Math.min(19, endTime.length())).replace("T", " ");
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
