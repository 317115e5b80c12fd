/*
 * A data holder for four string values: a size, a prompt flag, a data text and a colour. isprompt
 * is a String rather than a boolean, so callers compare it as text. The setter for ChilenSize
 * assigns the capitalised field without this.
 */
package com.rennevio.parent.home.model;

public class HomePrompt {
    private  String ChilenSize;
    private  String isprompt;
    private  String data;
    private  String color;

    public String getChilenSize() {
        return ChilenSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setChilenSize(String chilenSize) {
        ChilenSize = chilenSize;
    }

    public String getIsprompt() {
        return isprompt;
    }

    public void setIsprompt(String isprompt) {
        this.isprompt = isprompt;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
