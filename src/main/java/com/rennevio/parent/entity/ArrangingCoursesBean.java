/*
 * Holds the fields of one arranged-course entry as plain mutable fields, each with a getter and
 * setter, and does no validation or conversion. Ids, statuses and types are kept as Strings and
 * times as java.util.Date, so a caller parses or compares them itself. Every getter returns the
 * stored reference, so changing a returned List or Date changes this bean too.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

import java.util.Date;
import java.util.List;

public class ArrangingCoursesBean extends BaseRequest {

    /**
     * A getter called before its setter returns null, since no field has an initial value.
     */
    private String classId;
    private String arrangingCoursesId;
    private String courseId;
    private String classroomId;
    /**
     * Nothing here keeps beginDate before endDate; they may be equal, reversed or null.
     */
    private Date beginDate;
    private Date endDate;
    private String teacherTaskUrl;
    private String teacherTaskDesc;
    /**
     * lectureImg and lectureImgList are separate fields: setting one never updates the other. The
     * same holds for teacherTaskUrl and teacherTaskUrlList.
     */
    private String lectureImg;
    private String lectureDesc;
    private String lectureName;
    private String courseType;
    /**
     * classSetStatus, courseType and status accept any String, null included, since no setter
     * checks the value.
     */
    private String classSetStatus;
    private List<String> lectureImgList;
    private List<String> teacherTaskUrlList;
    private String status;//老师任务完成状态
    private Date teacherTaskDate;//老师布置任务时间

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same Date object held in the field, so calling setTime on it moves
     * teacherTaskDate without any setter call.
     */
    public Date getTeacherTaskDate() {
        return teacherTaskDate;
    }

    public void setTeacherTaskDate(Date teacherTaskDate) {
        this.teacherTaskDate = teacherTaskDate;
    }

    public String getClassSetStatus() {
        return classSetStatus;
    }

    public void setClassSetStatus(String classSetStatus) {
        this.classSetStatus = classSetStatus;
    }

    public List<String> getLectureImgList() {
        return lectureImgList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through getLectureImgList.
     */
    public void setLectureImgList(List<String> lectureImgList) {
        this.lectureImgList = lectureImgList;
    }

    public List<String> getTeacherTaskUrlList() {
        return teacherTaskUrlList;
    }

    public void setTeacherTaskUrlList(List<String> teacherTaskUrlList) {
        this.teacherTaskUrlList = teacherTaskUrlList;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getArrangingCoursesId() {
        return arrangingCoursesId;
    }

    public void setArrangingCoursesId(String arrangingCoursesId) {
        this.arrangingCoursesId = arrangingCoursesId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getTeacherTaskUrl() {
        return teacherTaskUrl;
    }

    public void setTeacherTaskUrl(String teacherTaskUrl) {
        this.teacherTaskUrl = teacherTaskUrl;
    }

    public String getTeacherTaskDesc() {
        return teacherTaskDesc;
    }

    public void setTeacherTaskDesc(String teacherTaskDesc) {
        this.teacherTaskDesc = teacherTaskDesc;
    }

    public String getLectureImg() {
        return lectureImg;
    }

    public void setLectureImg(String lectureImg) {
        this.lectureImg = lectureImg;
    }

    public String getLectureDesc() {
        return lectureDesc;
    }

    public void setLectureDesc(String lectureDesc) {
        this.lectureDesc = lectureDesc;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
