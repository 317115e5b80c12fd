package com.rennevio.parent.entity.mine;

import com.vellevia.cg.app.lib.net.BaseRequest;

/**
 * A member of the parent's family group, as getFamily lists it and updateUser returns it.
 * type is the relation code "0".."7" (爸爸 .. 其他); status is "1" for an accepted member and "0"
 * for one waiting for approval. isChick is a client-only selection flag.
 */
public class UserBean extends BaseRequest {

    private String id;
    private String name;
    private String phone;
    private String img;
    private String imgUrl;
    private String type;
    private String status;
    private String familyId;
    private boolean isChick;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getFamilyId() {
        return familyId;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }
}
