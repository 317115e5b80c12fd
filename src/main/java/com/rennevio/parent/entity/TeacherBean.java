/*
 * Holds one teacher's profile as plain String fields, each with a getter and setter and no checks;
 * every field is null until it is set.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

public class TeacherBean extends BaseRequest {

    private String teacherName;
    private String teacherSex;
    /**
     * teacherIdCard and teacherPhone are kept as text, so leading zeros and symbols such as "+"
     * survive as given.
     */
    private String teacherIdCard;
    /**
     * teacherDate is a String, unlike the Date fields of the other beans, so no date parsing or
     * formatting happens here.
     */
    private String teacherDate;
    private String teacherPhone;
    private String teacherId;
    /**
     * teacherImg and teacherImgUrl are separate fields; setting one leaves the other unchanged.
     */
    private String teacherImg;
    private String teacherImgUrl;
    private String rongcloudToken;
    /**
     * teacherType and teacherSex accept any text, so their allowed values depend on whoever fills
     * this bean.
     */
    private String teacherType;

    public String getRongcloudToken() {
        return rongcloudToken;
    }

    public void setRongcloudToken(String rongcloudToken) {
        this.rongcloudToken = rongcloudToken;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherDate() {
        return teacherDate;
    }

    public void setTeacherDate(String teacherDate) {
        this.teacherDate = teacherDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherSex() {
        return teacherSex;
    }

    public void setTeacherSex(String teacherSex) {
        this.teacherSex = teacherSex;
    }

    public String getTeacherIdCard() {
        return teacherIdCard;
    }

    public void setTeacherIdCard(String teacherIdCard) {
        this.teacherIdCard = teacherIdCard;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getTeacherImgUrl() {
        return teacherImgUrl;
    }

    public void setTeacherImgUrl(String teacherImgUrl) {
        this.teacherImgUrl = teacherImgUrl;
    }
}
