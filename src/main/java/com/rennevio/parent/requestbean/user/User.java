/*
 * Holds a phone, a code and a password, set by the constructor.
 */
package com.rennevio.parent.requestbean.user;

public class User {
    String phone;
    String code;
    String pwd;
    public User(String phone,String code,String pwd){
        this.phone=phone;
        this.code=code;
        this.pwd=pwd;
    }
}
