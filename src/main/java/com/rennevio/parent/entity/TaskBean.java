/*
 * Holds one task record as plain fields with getters and setters: URLs and descriptions, a teacher
 * URL and description, a star value, a type, a TaskReviews list, and the ids that link the task to
 * others. Nothing is validated or derived, and each list is stored and returned as the same
 * object.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;
import com.rennevio.parent.home.model.TaskReviews;

import java.util.List;

public class TaskBean extends BaseRequest {

    private String taskUrl;
    private String taskDesc;
    private String taskId;
    private String studentId;
    private String userId;
    private String arrangingCoursesId;
    private String taskTeacherUrl;
    private String taskTeacherDesc;
    /**
     * Held as text, so the caller must parse a value such as "4"; nothing here limits its range.
     */
    private String taskStar;
    /**
     * taskUrl and taskUrlList are kept apart; setting taskUrl never fills or changes the list.
     */
    private List<String> taskUrlList;
    /**
     * The field and its accessors use the lowercase spelling tasktype, getTasktype and
     * setTasktype, so code that looks for getTaskType finds nothing.
     */
    private String tasktype;
    private List<TaskReviews> taskReviews;//老师点评列表

    public String getTasktype() {
        return tasktype;
    }

    public List<TaskReviews> getTaskReviews() {
        return taskReviews;
    }

    /**
     * Stores the given list itself, so reviews the caller adds afterward appear in getTaskReviews.
     */
    public void setTaskReviews(List<TaskReviews> taskReviews) {
        this.taskReviews = taskReviews;
    }

    public void setTasktype(String tasktype) {
        this.tasktype = tasktype;
    }

    public List<String> getTaskUrlList() {
        return taskUrlList;
    }

    public void setTaskUrlList(List<String> taskUrlList) {
        this.taskUrlList = taskUrlList;
    }

    public String getArrangingCoursesId() {
        return arrangingCoursesId;
    }

    public void setArrangingCoursesId(String arrangingCoursesId) {
        this.arrangingCoursesId = arrangingCoursesId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskTeacherUrl() {
        return taskTeacherUrl;
    }

    public void setTaskTeacherUrl(String taskTeacherUrl) {
        this.taskTeacherUrl = taskTeacherUrl;
    }

    public String getTaskTeacherDesc() {
        return taskTeacherDesc;
    }

    public void setTaskTeacherDesc(String taskTeacherDesc) {
        this.taskTeacherDesc = taskTeacherDesc;
    }

    public String getTaskStar() {
        return taskStar;
    }

    public void setTaskStar(String taskStar) {
        this.taskStar = taskStar;
    }
}
