/*
 * Holds one course's settings as flat String fields plus a single courseDate, each with a plain
 * getter and setter and no validation. Ages, counts and times stay as text, so any comparison or
 * arithmetic happens in the caller after parsing.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

import java.util.Date;

public class CourseBean extends BaseRequest {

    /**
     * beginAge and endAge are not checked against each other, so beginAge may exceed endAge, and
     * either may be null.
     */
    private String beginAge;
    private String endAge;
    /**
     * This leaveTimes is separate from the field of the same name in ContractBean; nothing copies
     * values between them.
     */
    private String leaveTimes;
    /**
     * courseDate is the only Date field, and getCourseDate returns that object itself, so mutating
     * it changes the course too.
     */
    private Date courseDate;
    private String courseId;
    private String courseName;
    /**
     * courseAllTime and courseTime are separate text fields and neither is computed from the
     * other, so setting courseTime to "2" leaves courseAllTime unchanged.
     */
    private String courseAllTime;
    private String shopId;
    private String courseTypeId;
    /**
     * courseTypeName is stored beside courseTypeId rather than looked up, so the two can disagree
     * if only one is set.
     */
    private String courseTypeName;
    /**
     * courseStatus, courseFrom and courseFromStatus take any String, null included.
     */
    private String courseStatus;
    private String courseFrom;
    private String courseFromStatus;
    private String chargeStandardId;
    private String courseTime;
    /**
     * year is a String and is not derived from courseDate.
     */
    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCourseAllTime() {
        return courseAllTime;
    }

    public void setCourseAllTime(String courseAllTime) {
        this.courseAllTime = courseAllTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public Date getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(Date courseDate) {
        this.courseDate = courseDate;
    }

    public String getLeaveTimes() {
        return leaveTimes;
    }

    public void setLeaveTimes(String leaveTimes) {
        this.leaveTimes = leaveTimes;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getBeginAge() {
        return beginAge;
    }

    public void setBeginAge(String beginAge) {
        this.beginAge = beginAge;
    }

    public String getCourseFromStatus() {
        return courseFromStatus;
    }

    public void setCourseFromStatus(String courseFromStatus) {
        this.courseFromStatus = courseFromStatus;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourseFrom() {
        return courseFrom;
    }

    public void setCourseFrom(String courseFrom) {
        this.courseFrom = courseFrom;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getChargeStandardId() {
        return chargeStandardId;
    }

    public void setChargeStandardId(String chargeStandardId) {
        this.chargeStandardId = chargeStandardId;
    }
}
