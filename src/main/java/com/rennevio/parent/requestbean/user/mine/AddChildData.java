/*
 * Add-child request body sent as the @Body of BabyHttpRequestService.getAddChildResult; only the
 * constructor sets its fields.
 */
package com.rennevio.parent.requestbean.user.mine;

public class AddChildData {
    public AddChildData(String nickname, String userPhone, String colour, String name, String img, int sex, String birthday, String userType) {
        this.nickname = nickname;
        this.userPhone = userPhone;
        this.colour = colour;
        this.name = name;
        this.img = img;
        this.sex = sex;
        this.birthday = birthday;
        this.userType = userType;
    }

    String nickname;
    String userPhone;
    String colour;
    String name;
    String img;
    /**
     * An int here, whereas UpDataChildData carries sex as a String.
     */
    int sex;
    String birthday;
    String userType;
}
