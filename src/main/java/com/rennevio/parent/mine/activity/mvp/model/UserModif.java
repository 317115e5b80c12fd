/*
 * Observable form model for phone-number and code entry. Each setter stores its value and calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh at once. The three boolean
 * getters keep an "is_" prefix, and their setters notify the ids the binding compiler derives from
 * those names, such as BR._code_edit for is_code_edit.
 */
package com.rennevio.parent.mine.activity.mvp.model;

import android.databinding.Bindable;

import com.rennevio.parent.BR;
import com.vellevia.cg.app.lib.net.BaseRequest;

public class UserModif extends BaseRequest {
    /**
     * All fields start as null or false and change only through the setters below, each of which
     * fires one change notification.
     */
    private  String phone,code,vertify_btn_content,ordPhone;
    private  boolean is_register_click,is_code_edit,is_send_code_click;


    @Bindable
    public String getVertify_btn_content() {
        return vertify_btn_content;
    }

    public void setVertify_btn_content(String vertify_btn_content) {
        this.vertify_btn_content = vertify_btn_content;
        // Without this notification, a view bound to getVertify_btn_content would keep showing the
        // old text.
        notifyPropertyChanged(BR.vertify_btn_content);
    }

    @Bindable
    public boolean is_send_code_click() {
        return is_send_code_click;
    }

    public void setIs_send_code_click(boolean is_send_code_click) {
        this.is_send_code_click = is_send_code_click;
        // The id drops the leading "is" of is_send_code_click, matching how data binding names
        // properties from is-prefixed getters.
        notifyPropertyChanged(BR._send_code_click);
    }

    @Bindable
    public boolean is_code_edit() {
        return  is_code_edit;
    }

    public void setIs_code_edit(boolean is_code_edit) {
        this.is_code_edit = is_code_edit;
        // Same naming rule as above: is_code_edit becomes the property _code_edit.
        notifyPropertyChanged(BR._code_edit);
    }

    @Bindable
    public boolean is_register_click() {
        return is_register_click;
    }

    public void  setIs_register_click(boolean is_register_click) {
        this.is_register_click = is_register_click;
        notifyPropertyChanged(BR._register_click);
    }

    @Bindable
    public String getPhone() {
        return  phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Bound phone fields update as soon as this setter runs.
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getOrdPhone() {
        return  ordPhone;
    }

    public void setOrdPhone(String ordPhone) {
        this.ordPhone = ordPhone;
        notifyPropertyChanged(BR.ordPhone);
    }

    /**
     * The annotation still applies across the blank line, so getCode is bindable as BR.code.
     */
    @Bindable

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

}
