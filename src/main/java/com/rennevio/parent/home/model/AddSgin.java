/*
 * A plain data holder whose string fields name a student, a course arrangement and a family user,
 * plus a location, leave, task and make-up details and a list of MakeUpClassDate slots. Every
 * accessor only reads or writes its field, with no checks or conversions, so any field never set
 * stays null.
 */
package com.rennevio.parent.home.model;

import java.util.List;

public class AddSgin {
    private String studentId;
    private String arrangingCoursesId;
    private String familyUserId;


    /**
     * Longitude and latitude are held as text, with no parsing or range check, so callers must
     * convert and validate them.
     */
    private String longitude;
    private String latitude;

    /**
     * The leave id and its description sit beside the task fields; nothing here ties one group to
     * the other.
     */
    private String leaveId;
    private  String leaveDesc;

    private String taskDesc;
    private String taskId;
    private String taskUrl;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getFamilyUserId() {
        return familyUserId;
    }

    public void setFamilyUserId(String familyUserId) {
        this.familyUserId = familyUserId;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is an ordinary
     * private field.
     */
    private String makeUpId;

    public String getMakeUpId() {
        return makeUpId;
    }

    public void setMakeUpId(String makeUpId) {
        this.makeUpId = makeUpId;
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



    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStudentId() {
        return studentId;
    }
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
    public String getArrangingCoursesId() {
        return arrangingCoursesId;
    }

    public void setArrangingCoursesId(String arrangingCoursesId) {
        this.arrangingCoursesId = arrangingCoursesId;
    }

    public String getLeaveDesc() {
        return leaveDesc;
    }

    public void setLeaveDesc(String leaveDesc) {
        this.leaveDesc = leaveDesc;
    }

    public String getChaneClass() {
        return chaneClass;
    }

    public void setChaneClass(String chaneClass) {
        this.chaneClass = chaneClass;
    }

    public List<MakeUpClassDate> getMakeUpClassDateList() {
        return makeUpClassDateList;
    }

    public void setMakeUpClassDateList(List<MakeUpClassDate> makeUpClassDateList) {
        this.makeUpClassDateList = makeUpClassDateList;
    }

    /**
     * Read and written only through getChaneClass and setChaneClass above.
     */
    private String chaneClass;

    /**
     * The setter stores the given list itself and the getter returns that same list, so changes
     * made by a caller show up here too.
     */
    private List<MakeUpClassDate> makeUpClassDateList;
}
