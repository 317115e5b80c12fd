/*
 * A request model extending BaseRequest that carries a task review: ids for the review, teacher
 * and task, the teacher's text, a review date, two teacher URL strings and a boolean flag. The
 * accessors only read or write their fields. Some fields are declared between the accessors, but
 * they behave like the others.
 */
package com.rennevio.parent.home.model;

import com.vellevia.cg.app.lib.net.BaseRequest;

public class TaskReviews extends BaseRequest {
    private String taskReviewId;

    private String teacherId;
    private String taskId;
    private String taskTeacherDesc;
    /**
     * The review date is kept as plain text and never parsed here.
     */
    private String taskReviewDate;

    /**
     * A primitive boolean, so it reads false until setFlag is called. This class gives the value
     * no further meaning.
     */
    private  boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getTaskTeacherUrl() {
        return taskTeacherUrl;
    }

    /**
     * taskTeacherUrl and taskTeacherAllUrl are separate fields with separate setters; setting one
     * never changes the other.
     */
    private  String taskTeacherUrl;

    public String getTaskTeacherAllUrl() {
        return taskTeacherAllUrl;
    }

    public void setTaskTeacherAllUrl(String taskTeacherAllUrl) {
        this.taskTeacherAllUrl = taskTeacherAllUrl;
    }

    private  String taskTeacherAllUrl;

    public void setTaskTeacherUrl(String taskTeacherUrl) {
        this.taskTeacherUrl = taskTeacherUrl;
    }

    public String getTaskReviewId() {
        return taskReviewId;
    }

    public void setTaskReviewId(String taskReviewId) {
        this.taskReviewId = taskReviewId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTeacherDesc() {
        return taskTeacherDesc;
    }

    public void setTaskTeacherDesc(String taskTeacherDesc) {
        this.taskTeacherDesc = taskTeacherDesc;
    }

    public String getTaskReviewDate() {
        return taskReviewDate;
    }

    public void setTaskReviewDate(String taskReviewDate) {
        this.taskReviewDate = taskReviewDate;
    }
}
