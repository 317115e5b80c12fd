/*
 * Serves as the login request body, and Gson uses the field names phone and pwd as JSON keys.
 */
package com.rennevio.parent.requestbean.user;

public class LoginData {
    String phone;
    String pwd;
    public LoginData(String phone,String pwd){
        this.phone=phone;
        this.pwd=pwd;
    }
}
