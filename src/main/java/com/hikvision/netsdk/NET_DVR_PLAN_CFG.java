/*
 * Holds one plan's settings as public fields, with array lengths fixed at declaration.
 */
package com.hikvision.netsdk;

/**
 * 计划配置
 */
public class NET_DVR_PLAN_CFG extends NET_DVR_CONFIG {
    /** 电视墙号 **/
    public byte byWallNo;
    /** 计划编号 **/
    public byte byPlanNo;
    /** 计划名称，[32] **/
    public byte[] byPlanName = new byte[32];
    /** 是否有效 **/
    public byte byValid;
    /** 时间类型 **/
    public byte byWorkMode;
    /** 按照绝对时间计划的工作次数 **/
    public int dwWorkCount;
    /** 时间 **/
    public NET_DVR_TIME_EX struTime = new NET_DVR_TIME_EX();
    /** 循环时间，[7] **/
    public NET_DVR_CYCLE_TIME[] struTimeCycle = new NET_DVR_CYCLE_TIME[7];
    /** 计划表实体，[32] **/
    public NET_DVR_PLAN_INFO[] strPlanEntry = new NET_DVR_PLAN_INFO[32];

    /**
     * Java fills new object arrays with null, so both loops put an empty object in every slot; the
     * bounds 7 and 32 must match the array sizes above.
     */
    public NET_DVR_PLAN_CFG() {
        super();
        for (int i = 0; i < 7; i++) {
            struTimeCycle[i] = new NET_DVR_CYCLE_TIME();
        }
        for (int i = 0; i < 32; i++) {
            strPlanEntry[i] = new NET_DVR_PLAN_INFO();
        }
    }


}
