/*
 * Holds four string fields for one person, each read and written through a plain getter and setter
 * with no checks.
 */
package com.rennevio.parent.db;

/**
 * A row of the local person table.
 */
public class Person {

    /**
     * Every field is null until its setter is called, and setters accept null or empty strings as
     * given.
     */
    private String userID;
    private String userName;
    private String userFace;
    private String fax;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }
}
