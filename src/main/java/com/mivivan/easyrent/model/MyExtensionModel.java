/*
 * Aggregates what the promotion page needs: basic member info, the full account, member types,
 * ranks and account records, then team counts and rankings, then a separate block of dividend
 * figures. Because memberAccount is a MemberAccountModel, serializing this object also serializes
 * that account, including its untyped Object fields. Nested objects and lists are null until set,
 * and ints and doubles default to 0.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @hide 我的推广页面对应模型
 *
 */
public class MyExtensionModel implements Serializable {

  /**
   * The field name ends in VO while its type is MemberBasicInfoModel. Only the accessor names
   * follow the field, so renaming one without the other changes the public getter and setter
   * names.
   */
  private MemberBasicInfoModel memberBasicInfoVO;
  private MemberAccountModel memberAccount;
  /**
   * The three lists are stored by reference and returned as is, so a change made through a
   * getter's result alters this object's contents.
   */
  private List<MemberTypeModel> memberTypeVOS;
  private List<MemberRankModel> memberRanks;
  private List<MemberRecordModel> memberAccountRecordings;
  /**
   * teamNum, directNum and teamAddNum are separate counts. Nothing here keeps directNum within
   * teamNum or derives teamAddNum.
   */
  private int teamNum;
  private int directNum;
  /**
   * Each ranking has a matching "Rise" int. The two are stored independently, with no computation
   * linking a ranking to its rise, and as ints they hold whatever sign they were given.
   */
  private int teamRanking;
  private int teamRankingRise;
  private int teamAddNum;
  private int assetsRanking;
  private int assetsRankingRise;

  /**
   * The dividend block uses int rankings and double amounts. dividendLimit is only stored: nothing
   * in this class compares expectedDividend or cumulativeDividend against it.
   */
  private int dividendRankingYesterday;
  private int cumulativeDividendRanking;
  private double dividendYesterday;
  private double cumulativeDividend;
  private double pendingDividendAmount;
  private double expectedDividend;
  private double dividendLimit;

  public MemberBasicInfoModel getMemberBasicInfoVO() {
    return memberBasicInfoVO;
  }

  public void setMemberBasicInfoVO(MemberBasicInfoModel memberBasicInfoVO) {
    this.memberBasicInfoVO = memberBasicInfoVO;
  }

  public MemberAccountModel getMemberAccount() {
    return memberAccount;
  }

  public void setMemberAccount(MemberAccountModel memberAccount) {
    this.memberAccount = memberAccount;
  }

  public List<MemberTypeModel> getMemberTypeVOS() {
    return memberTypeVOS;
  }

  public void setMemberTypeVOS(List<MemberTypeModel> memberTypeVOS) {
    this.memberTypeVOS = memberTypeVOS;
  }

  public List<MemberRankModel> getMemberRanks() {
    return memberRanks;
  }

  public void setMemberRanks(List<MemberRankModel> memberRanks) {
    this.memberRanks = memberRanks;
  }

  public List<MemberRecordModel> getMemberAccountRecordings() {
    return memberAccountRecordings;
  }

  public void setMemberAccountRecordings(List<MemberRecordModel> memberAccountRecordings) {
    this.memberAccountRecordings = memberAccountRecordings;
  }

  public int getTeamNum() {
    return teamNum;
  }

  public void setTeamNum(int teamNum) {
    this.teamNum = teamNum;
  }

  public int getDirectNum() {
    return directNum;
  }

  public void setDirectNum(int directNum) {
    this.directNum = directNum;
  }

  public int getTeamRanking() {
    return teamRanking;
  }

  public void setTeamRanking(int teamRanking) {
    this.teamRanking = teamRanking;
  }

  public int getTeamRankingRise() {
    return teamRankingRise;
  }

  public void setTeamRankingRise(int teamRankingRise) {
    this.teamRankingRise = teamRankingRise;
  }

  public int getTeamAddNum() {
    return teamAddNum;
  }

  public void setTeamAddNum(int teamAddNum) {
    this.teamAddNum = teamAddNum;
  }

  public int getAssetsRanking() {
    return assetsRanking;
  }

  public void setAssetsRanking(int assetsRanking) {
    this.assetsRanking = assetsRanking;
  }

  public int getAssetsRankingRise() {
    return assetsRankingRise;
  }

  public void setAssetsRankingRise(int assetsRankingRise) {
    this.assetsRankingRise = assetsRankingRise;
  }

  public int getDividendRankingYesterday() {
    return dividendRankingYesterday;
  }

  public void setDividendRankingYesterday(int dividendRankingYesterday) {
    this.dividendRankingYesterday = dividendRankingYesterday;
  }

  public int getCumulativeDividendRanking() {
    return cumulativeDividendRanking;
  }

  public void setCumulativeDividendRanking(int cumulativeDividendRanking) {
    this.cumulativeDividendRanking = cumulativeDividendRanking;
  }

  public double getDividendYesterday() {
    return dividendYesterday;
  }

  public void setDividendYesterday(double dividendYesterday) {
    this.dividendYesterday = dividendYesterday;
  }

  public double getCumulativeDividend() {
    return cumulativeDividend;
  }

  public void setCumulativeDividend(double cumulativeDividend) {
    this.cumulativeDividend = cumulativeDividend;
  }

  public double getPendingDividendAmount() {
    return pendingDividendAmount;
  }

  public void setPendingDividendAmount(double pendingDividendAmount) {
    this.pendingDividendAmount = pendingDividendAmount;
  }

  public double getExpectedDividend() {
    return expectedDividend;
  }

  public void setExpectedDividend(double expectedDividend) {
    this.expectedDividend = expectedDividend;
  }

  public double getDividendLimit() {
    return dividendLimit;
  }

  public void setDividendLimit(double dividendLimit) {
    this.dividendLimit = dividendLimit;
  }
}
