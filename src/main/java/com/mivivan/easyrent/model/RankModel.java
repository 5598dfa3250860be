/*
 * Holds one member's ranking entry: three float integral amounts, each with an int rank field
 * named after it. It also holds an overall rank, a team count, area, member type, user name and
 * lift. It is a Serializable bean with no logic, so values arrive only through the setters or a
 * deserializer.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @名称: Member
 * @描述: 排行
 */
public class RankModel implements Serializable {

    /**
     * Integral amounts are float while their ranks are int. A rank that was never set reads as 0,
     * which cannot be told apart from a 0 that was sent.
     */
    private float activationIntegral;
    private int activationIntegralRank;
    private String area;
    private int lift;
    private int memberType;
    private float personalPerformanceIntegral;
    private int personalPerformanceIntegralRank;
    /**
     * rank is stored separately from the three per-category ranks; the class does not derive it
     * from them.
     */
    private int rank;
    private int teamNum;
    /**
     * reamNumRank keeps this exact spelling in its getter and setter, so any mapping by property
     * name must use reamNumRank.
     */
    private int reamNumRank;
    private float teamPerformanceIntegral;
    private int teamPerformanceIntegralRank;
    private String userName;
    
    public float getActivationIntegral() {
        return activationIntegral;
    }

    public void setActivationIntegral(float activationIntegral) {
        this.activationIntegral = activationIntegral;
    }

    public int getActivationIntegralRank() {
        return activationIntegralRank;
    }

    public void setActivationIntegralRank(int activationIntegralRank) {
        this.activationIntegralRank = activationIntegralRank;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * lift is a plain int, stored and returned as set, with no range check.
     */
    public int getLift() {
        return lift;
    }

    public void setLift(int lift) {
        this.lift = lift;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public float getPersonalPerformanceIntegral() {
        return personalPerformanceIntegral;
    }

    public void setPersonalPerformanceIntegral(float personalPerformanceIntegral) {
        this.personalPerformanceIntegral = personalPerformanceIntegral;
    }

    public int getPersonalPerformanceIntegralRank() {
        return personalPerformanceIntegralRank;
    }

    public void setPersonalPerformanceIntegralRank(int personalPerformanceIntegralRank) {
        this.personalPerformanceIntegralRank = personalPerformanceIntegralRank;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getReamNumRank() {
        return reamNumRank;
    }

    public void setReamNumRank(int reamNumRank) {
        this.reamNumRank = reamNumRank;
    }

    public float getTeamPerformanceIntegral() {
        return teamPerformanceIntegral;
    }

    public void setTeamPerformanceIntegral(float teamPerformanceIntegral) {
        this.teamPerformanceIntegral = teamPerformanceIntegral;
    }

    public int getTeamPerformanceIntegralRank() {
        return teamPerformanceIntegralRank;
    }

    public void setTeamPerformanceIntegralRank(int teamPerformanceIntegralRank) {
        this.teamPerformanceIntegralRank = teamPerformanceIntegralRank;
    }

    /**
     * userName and area are the only String fields, and both are null until set.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
