/*
 * Holds the parent's session data as the login reply fills it. Only phone is a bindable property,
 * so a bound layout refreshes when setPhone runs, while setName, setImg, setImgUrl and setType
 * change their values without notifying any view.
 */
package com.rennevio.parent.entity.user;

import android.databinding.Bindable;

import com.rennevio.parent.BR;
import com.vellevia.cg.app.lib.pojo.BaseBean;

/**
 * The logged-in parent, as the login answers it: profile, tokens and the app's version state.
 */
public class LoginBean extends BaseBean {

    private String id;
    private String name;
    private String phone;
    private String img;
    private String imgUrl;
    private String type;
    private String pwd;
    private String token;
    private String rongcloudToken;
    private String currentVersion;
    private String latestVersion;
    private String latestClientUrl;
    private String upgradeDescription;
    /**
     * As a primitive, forceUpgrade is false whenever the reply leaves it out; it can never be
     * null.
     */
    private boolean forceUpgrade;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Data binding derives the BR.phone id from this getter's name, so renaming the getter changes
     * that id and breaks the notification in setPhone.
     */
    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Comes after the assignment so that bound views read the new value when they are
        // notified.
        notifyPropertyChanged(BR.phone);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPwd() {
        return pwd;
    }

    public String getToken() {
        return token;
    }

    public String getRongcloudToken() {
        return rongcloudToken;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getLatestClientUrl() {
        return latestClientUrl;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }
}
