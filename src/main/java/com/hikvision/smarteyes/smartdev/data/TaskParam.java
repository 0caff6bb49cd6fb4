/*
 * Holds a task command code with recognition-class and owner strings; only taskCmd and
 * faceRecogClass have accessors, while toString prints all three.
 */
package com.hikvision.smarteyes.smartdev.data;

/**
 * 任务参数
 */
public class TaskParam {

    /**
     * Zero until setTaskCmd is called.
     */
    private int taskCmd;
    private String faceRecogClass; // 任务类型
    private String faceBelong;  // 任务所属


    @Override
    public String toString() {
        return "TaskParam{" +
                "taskCmd=" + taskCmd +
                ", faceRecogClass='" + faceRecogClass + '\'' +
                ", faceBelong='" + faceBelong + '\'' +
                '}';
    }

    public int getTaskCmd() {
        return taskCmd;
    }

    public void setTaskCmd(int taskCmd) {
        this.taskCmd = taskCmd;
    }

    public String getFaceRecogClass() {
        return faceRecogClass;
    }

    public void setFaceRecogClass(String faceRecogClass) {
        this.faceRecogClass = faceRecogClass;
    }
}
