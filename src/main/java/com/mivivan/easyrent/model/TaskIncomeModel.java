/*
 * Describes one task income entry as five independently settable fields, each with a matching
 * getter and setter.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TaskIncomeModel implements Serializable {

    /**
     * Held as a String, so no date parsing or format check happens here; whatever text is set is
     * returned unchanged.
     */
    private String createDate;	//完成时间
    private String finisherMemberName;//	string	做任务会员
    private float income;//		收益
    /**
     * Defaults to 0 until set, so 0 cannot be told apart from an unset id.
     */
    private long taskId;//		任务id
    private String taskName;//	string	任务名称

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFinisherMemberName() {
        return finisherMemberName;
    }

    public void setFinisherMemberName(String finisherMemberName) {
        this.finisherMemberName = finisherMemberName;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
