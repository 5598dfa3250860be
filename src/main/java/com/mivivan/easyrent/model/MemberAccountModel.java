/*
 * Mirrors one member account as independent fields for balances, integrals, universal currency,
 * yesterday's rankings and record metadata. No value is derived from another here: a total and its
 * pending, locked or settled counterparts are each set and read separately, so any consistency
 * between them depends on whoever fills the object. MyExtensionModel embeds this class as its
 * memberAccount field.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @hide 账户信息
 *
 */
public class MemberAccountModel implements Serializable {

  private long id;
  private long memberId;
  /**
   * These three balances are unrelated in code. Setting balance does not change pendingBalance or
   * settledBalance.
   */
  private double balance;
  private double pendingBalance;
  private double settledBalance;
  /**
   * Only some integrals have a pending counterpart: activation, personal performance and
   * consumption do, but teamPerformanceIntegral does not. Doubles can carry binary rounding such
   * as 0.1 + 0.2 = 0.30000000000000004, so values should be rounded before display.
   */
  private double activationIntegral;
  private double pendingActivationIntegral;
  private double personalPerformanceIntegral;
  private double pendingPersonalPerformanceIntegral;
  private double teamPerformanceIntegral;
  private double consumptionIntegral;
  private double pendingConsumptionIntegral;
  /**
   * Universal currency is tracked four ways (current, pending, locked and settled), each an
   * independent double.
   */
  private double universalCurrency;
  private double pendingUniversalCurrency;
  private double lockUniversalCurrency;
  private double settledUniversalCurrency;
  /**
   * The ranking fields are primitive ints that default to 0, so an unset ranking cannot be told
   * apart from a stored 0.
   */
  private int rankingYesterday;
  private int personalPerformanceIntegralRankingYesterday;
  private int activationIntegralRankingYesterday;
  private int localPersonalPerformanceIntegralRankingYesterday;
  private int localActivationIntegralRankingYesterday;
  /**
   * createDate is a String, while updateDate is an untyped Object, so the two dates need different
   * handling by callers.
   */
  private String createDate;
  /**
   * All three Object fields require a cast on read. Because the class is Serializable, any value
   * stored in them must itself be Serializable, or Java serialization throws
   * NotSerializableException.
   */
  private Object createBy;
  private Object updateDate;
  private Object updateBy;
  /**
   * Stored as a plain int with no checks. Its values carry no meaning inside this class.
   */
  private int deleteStatus;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getMemberId() {
    return memberId;
  }

  public void setMemberId(long memberId) {
    this.memberId = memberId;
  }

  public double getBalance() {
    return balance;
  }

  public void setBalance(double balance) {
    this.balance = balance;
  }

  public double getPendingBalance() {
    return pendingBalance;
  }

  public void setPendingBalance(double pendingBalance) {
    this.pendingBalance = pendingBalance;
  }

  public double getSettledBalance() {
    return settledBalance;
  }

  public void setSettledBalance(double settledBalance) {
    this.settledBalance = settledBalance;
  }

  public double getActivationIntegral() {
    return activationIntegral;
  }

  public void setActivationIntegral(double activationIntegral) {
    this.activationIntegral = activationIntegral;
  }

  public double getPendingActivationIntegral() {
    return pendingActivationIntegral;
  }

  public void setPendingActivationIntegral(double pendingActivationIntegral) {
    this.pendingActivationIntegral = pendingActivationIntegral;
  }

  public double getPersonalPerformanceIntegral() {
    return personalPerformanceIntegral;
  }

  public void setPersonalPerformanceIntegral(double personalPerformanceIntegral) {
    this.personalPerformanceIntegral = personalPerformanceIntegral;
  }

  public double getPendingPersonalPerformanceIntegral() {
    return pendingPersonalPerformanceIntegral;
  }

  public void setPendingPersonalPerformanceIntegral(double pendingPersonalPerformanceIntegral) {
    this.pendingPersonalPerformanceIntegral = pendingPersonalPerformanceIntegral;
  }

  public double getTeamPerformanceIntegral() {
    return teamPerformanceIntegral;
  }

  public void setTeamPerformanceIntegral(double teamPerformanceIntegral) {
    this.teamPerformanceIntegral = teamPerformanceIntegral;
  }

  public double getConsumptionIntegral() {
    return consumptionIntegral;
  }

  public void setConsumptionIntegral(double consumptionIntegral) {
    this.consumptionIntegral = consumptionIntegral;
  }

  public double getPendingConsumptionIntegral() {
    return pendingConsumptionIntegral;
  }

  public void setPendingConsumptionIntegral(double pendingConsumptionIntegral) {
    this.pendingConsumptionIntegral = pendingConsumptionIntegral;
  }

  public double getUniversalCurrency() {
    return universalCurrency;
  }

  public void setUniversalCurrency(double universalCurrency) {
    this.universalCurrency = universalCurrency;
  }

  public double getPendingUniversalCurrency() {
    return pendingUniversalCurrency;
  }

  public void setPendingUniversalCurrency(double pendingUniversalCurrency) {
    this.pendingUniversalCurrency = pendingUniversalCurrency;
  }

  public double getLockUniversalCurrency() {
    return lockUniversalCurrency;
  }

  public void setLockUniversalCurrency(double lockUniversalCurrency) {
    this.lockUniversalCurrency = lockUniversalCurrency;
  }

  public double getSettledUniversalCurrency() {
    return settledUniversalCurrency;
  }

  public void setSettledUniversalCurrency(double settledUniversalCurrency) {
    this.settledUniversalCurrency = settledUniversalCurrency;
  }

  public int getRankingYesterday() {
    return rankingYesterday;
  }

  public void setRankingYesterday(int rankingYesterday) {
    this.rankingYesterday = rankingYesterday;
  }

  public int getPersonalPerformanceIntegralRankingYesterday() {
    return personalPerformanceIntegralRankingYesterday;
  }

  public void setPersonalPerformanceIntegralRankingYesterday(int personalPerformanceIntegralRankingYesterday) {
    this.personalPerformanceIntegralRankingYesterday = personalPerformanceIntegralRankingYesterday;
  }

  public int getActivationIntegralRankingYesterday() {
    return activationIntegralRankingYesterday;
  }

  public void setActivationIntegralRankingYesterday(int activationIntegralRankingYesterday) {
    this.activationIntegralRankingYesterday = activationIntegralRankingYesterday;
  }

  public int getLocalPersonalPerformanceIntegralRankingYesterday() {
    return localPersonalPerformanceIntegralRankingYesterday;
  }

  public void setLocalPersonalPerformanceIntegralRankingYesterday(int localPersonalPerformanceIntegralRankingYesterday) {
    this.localPersonalPerformanceIntegralRankingYesterday = localPersonalPerformanceIntegralRankingYesterday;
  }

  public int getLocalActivationIntegralRankingYesterday() {
    return localActivationIntegralRankingYesterday;
  }

  public void setLocalActivationIntegralRankingYesterday(int localActivationIntegralRankingYesterday) {
    this.localActivationIntegralRankingYesterday = localActivationIntegralRankingYesterday;
  }

  public String getCreateDate() {
    return createDate;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public Object getCreateBy() {
    return createBy;
  }

  public void setCreateBy(Object createBy) {
    this.createBy = createBy;
  }

  public Object getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(Object updateDate) {
    this.updateDate = updateDate;
  }

  public Object getUpdateBy() {
    return updateBy;
  }

  public void setUpdateBy(Object updateBy) {
    this.updateBy = updateBy;
  }

  public int getDeleteStatus() {
    return deleteStatus;
  }

  public void setDeleteStatus(int deleteStatus) {
    this.deleteStatus = deleteStatus;
  }
}
