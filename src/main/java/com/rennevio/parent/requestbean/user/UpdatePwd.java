/*
 * Serves as a request body with pwd, phone and code fields, and Gson uses the field names as JSON
 * keys.
 */
package com.rennevio.parent.requestbean.user;

public class UpdatePwd {
    String pwd;String phone;String code;
    public UpdatePwd(String pwd,String phone,String code){
        this.pwd=pwd;this.phone=phone;this.code=code;
    }
}
