/*
 * Body of UserHttpRequestService.updateUser, built either with every field or with only img.
 */
package com.rennevio.parent.requestbean.user.mine;

public class UpdateUser {
    String phone;
    String type;
    String name;
    String img;
    String sex;
    String pwd;

    public UpdateUser(String phone, String type, String name, String img, String sex, String pwd) {
        this.phone = phone;
        this.type = type;
        this.name = name;
        this.img = img;
        this.sex = sex;
        this.pwd = pwd;
    }

    /**
     * Leaves every field except img null.
     */
    public UpdateUser(String img) {
        this.img = img;
    }
}
