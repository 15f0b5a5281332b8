/*
 * Install-order states, each with a numeric status, a status label and an action label; the static
 * lookups map status codes 1 to 6 back to those labels.
 */
package com.QuavaTia;

/**
* 安装订单枚举控制
*/
public enum InstallEnum {
    OrderWait(1, "待接单", "接单"),
    OrderPlan(2, "待派单", "派单"),
    TerminalWait(3, "待安装", "安装"),
    TerminalAudit(4, "待审核", "审核"),
    TerminalDone(5, "已完成", "完成"),
    OrderFail(6, "已驳回", "驳回");

    private int status;
    private String des;//描述
    private String remind;

    InstallEnum(int status, String des, String remind) {
        this.status = status;
        this.des = des;
        this.remind = remind;
    }

    public int getStatus() {
        return status;
    }

    public String getDes() {
        return des;
    }

    public String getRemind() {
        return remind;
    }

    /**
     * Chained ternaries test status 1 through 6 in turn; for example 4 returns TerminalAudit's
     * label, while 0, 7 or any other code returns an empty string.
     */
    public static String getDesByStatus(int status) {
        return status == 1 ? OrderWait.getDes() :
                status == 2 ? OrderPlan.getDes() :
                        status == 3 ? TerminalWait.getDes() :
                                status == 4 ? TerminalAudit.getDes() :
                                        status == 5 ? TerminalDone.getDes() :
                                                status == 6 ? OrderFail.getDes() : "";
    }

    /**
     * Same mapping as getDesByStatus but returns the action label; unknown codes also give an
     * empty string.
     */
    public static String getRemindByStatus(int status) {
        return status == 1 ? OrderWait.getRemind() :
                status == 2 ? OrderPlan.getRemind() :
                        status == 3 ? TerminalWait.getRemind() :
                                status == 4 ? TerminalAudit.getRemind() :
                                        status == 5 ? TerminalDone.getRemind() :
                                                status == 6 ? OrderFail.getRemind() : "";
    }
}
