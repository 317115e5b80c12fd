/*
 * Update-child request body sent through BabyHttpRequestService.getUpdateChildResult; it has the
 * same fields as AddChildData plus id, all set by the constructor.
 */
package com.rennevio.parent.requestbean.user.mine;

public class UpDataChildData {

    String nickname;
    String userPhone;
    String colour;
    String name;
    String img;
    /**
     * A String here, unlike the int in AddChildData.
     */
    String sex;
    String birthday;
    String id;
    String userType;

    public UpDataChildData(String nickname, String userPhone, String colour, String name, String img, String sex, String birthday, String id, String userType) {
        this.nickname = nickname;
        this.userPhone = userPhone;
        this.colour = colour;
        this.name = name;
        this.img = img;
        this.sex = sex;
        this.birthday = birthday;
        this.id = id;
        this.userType = userType;
    }
}
