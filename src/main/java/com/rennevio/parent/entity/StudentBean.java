/*
 * Holds one child's profile as plain text fields filled from the server's JSON; there are only
 * getters, so the values stay as parsed and any number or date in them has to be converted by the
 * reader.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

/**
 * A child as the server returns it (getListChildInfo, getHomePageCourse, getTaskDoInfo). Every
 * field is a String; birthday starts with "yyyy-MM-dd" and colour is "#RRGGBB".
 */
public class StudentBean extends BaseRequest {

    private String id;
    private String name;
    private String nickname;
    private String sex;
    private String birthday;
    /**
     * age arrives as text, so any arithmetic needs an explicit parse, which fails on empty or
     * non-numeric values.
     */
    private String age;
    private String colour;
    /**
     * img and imgUrl are separate fields; nothing here derives one from the other.
     */
    private String img;
    private String imgUrl;
    private String userPhone;
    private String userType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAge() {
        return age;
    }

    public String getColour() {
        return colour;
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserType() {
        return userType;
    }
}
