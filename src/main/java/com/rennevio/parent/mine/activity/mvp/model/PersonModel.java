package com.rennevio.parent.mine.activity.mvp.model;

import com.vellevia.cg.app.lib.net.BaseRequest;

/**
 * Body of POST /api/user/updateUser. Only the fields that are set are sent, so each save changes
 * just what it names (name, relation type, phone or password).
 */
public class PersonModel extends BaseRequest {
    private String name, type, phone, pwd, pwds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwds() {
        return pwds;
    }

    public void setPwds(String pwds) {
        this.pwds = pwds;
    }
}
