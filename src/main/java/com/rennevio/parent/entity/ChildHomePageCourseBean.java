/*
 * Groups one course entry's nested CourseBean, ArrangingCoursesBean and TaskBean, a
 * ClassTeacherBean list, and flat status, shop and time fields, all through plain getters and
 * setters with no checks. The nested beans are held by reference, so editing the object returned
 * by getCourse or getTask edits what this bean holds.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

import java.util.Date;
import java.util.List;

public class ChildHomePageCourseBean extends BaseRequest {

    private String className;
    private String shopAddress;
    private String studentId;
    /**
     * This arrangingCoursesId is independent of the one inside arrangingCourses. Setting either
     * leaves the other unchanged, so the two can differ.
     */
    private String arrangingCoursesId;
    private CourseBean course;
    private ArrangingCoursesBean arrangingCourses;
    private TaskBean task;
    /**
     * date is a java.util.Date and time is a separate String; nothing keeps them consistent.
     */
    private Date date;
    /**
     * The status fields are free Strings; nothing here derives taskStatus or teacherTaskStatus
     * from task or arrangingCourses.
     */
    private String absentStatus;
    private String leaveStatus;
    private String taskStatus;
    private String teacherTaskStatus;
    /**
     * Any of course, arrangingCourses, task or classTeacher can be null, since a getter returns
     * null until its setter runs.
     */
    private List<ClassTeacherBean> classTeacher;
    private String signStatus;//签到状态
    private String shopPhone;//商家电话
    /**
     * Held as a String, so a caller that needs the count parses it, e.g. "3" to 3; null or
     * non-numeric text reaches the caller unchanged.
     */
    private String leaveSurplusTimes;//剩余请假次数
    private String shopName;//门店名称
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getArrangingCoursesId() {
        return arrangingCoursesId;
    }

    public void setArrangingCoursesId(String arrangingCoursesId) {
        this.arrangingCoursesId = arrangingCoursesId;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getLeaveSurplusTimes() {
        return leaveSurplusTimes;
    }

    public void setLeaveSurplusTimes(String leaveSurplusTimes) {
        this.leaveSurplusTimes = leaveSurplusTimes;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTeacherTaskStatus() {
        return teacherTaskStatus;
    }

    public void setTeacherTaskStatus(String teacherTaskStatus) {
        this.teacherTaskStatus = teacherTaskStatus;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getAbsentStatus() {
        return absentStatus;
    }

    public void setAbsentStatus(String absentStatus) {
        this.absentStatus = absentStatus;
    }

    public ArrangingCoursesBean getArrangingCourses() {
        return arrangingCourses;
    }

    public void setArrangingCourses(ArrangingCoursesBean arrangingCourses) {
        this.arrangingCourses = arrangingCourses;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public List<ClassTeacherBean> getClassTeacher() {
        return classTeacher;
    }

    /**
     * The list passed in is stored, not copied, so items the caller adds later also appear in
     * getClassTeacher.
     */
    public void setClassTeacher(List<ClassTeacherBean> classTeacher) {
        this.classTeacher = classTeacher;
    }
}
