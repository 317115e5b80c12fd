/*
 * Holds one reminder option: the label shown in the list and whether that row is checked. The
 * adapter reads it and the presenter writes it.
 */
package com.rennevio.parent.message.bean;

public class RemindSetBean {
    private String  textName;
    private boolean iszhong;

    public RemindSetBean(String textName, boolean iszhong) {
        this.textName = textName;
        this.iszhong = iszhong;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public boolean iszhong() {
        return iszhong;
    }

    public void setIszhong(boolean iszhong) {
        this.iszhong = iszhong;
    }
}
