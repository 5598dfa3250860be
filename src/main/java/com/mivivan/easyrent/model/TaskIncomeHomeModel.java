/*
 * Bundles a completed-task count and a total income with one page of TaskIncomeModel entries. The
 * three fields are set and read independently, and nothing checks that completeNum or totalIncome
 * agree with what the page contains.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TaskIncomeHomeModel implements Serializable {

    private int completeNum;	//完成数
    private float totalIncome;	//总收益

    /**
     * Null until set; the page object is stored by reference.
     */
    private BasePageModel<TaskIncomeModel> taskIncomeListVoCommonPage;	//收益列表

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public BasePageModel<TaskIncomeModel> getTaskIncomeListVoCommonPage() {
        return taskIncomeListVoCommonPage;
    }

    public void setTaskIncomeListVoCommonPage(BasePageModel<TaskIncomeModel> taskIncomeListVoCommonPage) {
        this.taskIncomeListVoCommonPage = taskIncomeListVoCommonPage;
    }
}
