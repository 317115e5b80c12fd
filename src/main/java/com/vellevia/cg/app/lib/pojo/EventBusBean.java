/*
 * Serializable, data-bindable event payload carrying an int flag, an optional typed data value,
 * position and number counts and two Boolean note switches; each constructor fills only a subset
 * and leaves the rest at their defaults.
 */
package com.vellevia.cg.app.lib.pojo;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 事件基类
 */
public class EventBusBean<T> extends BaseObservable implements Serializable {
    @SerializedName("flag")
    private int flag;

    @SerializedName("data")
    private T data;

    @SerializedName("position")
    public int position;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @SerializedName("number")
    int number;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Both note switches start as false, not null, so their getters return false unless a
     * constructor or setter changes them.
     */
    @SerializedName("notes")
    private Boolean notes = false;

    @SerializedName("notes")
    private Boolean creatnotes = false;

    public Boolean getCreatnotes() {
        return creatnotes;
    }

    public void setCreatnotes(Boolean creatnotes) {
        this.creatnotes = creatnotes;
    }

    public Boolean getNotes() {
        return notes;
    }

    public void setNotes(Boolean notes) {
        this.notes = notes;
    }

    public EventBusBean(Boolean creatnotes, int n) {
        this.creatnotes = creatnotes;
    }


    public EventBusBean(Boolean notes) {
        this.notes = notes;
    }

    public EventBusBean() {
    }

    /**
     * Overloads resolve before boxing: on an EventBusBean<Integer>, new EventBusBean<>(5) picks
     * this constructor and sets flag to 5, not data.
     */
    public EventBusBean(int flag) {
        this.flag = flag;
    }

    public EventBusBean(int flag, T data) {
        this.flag = flag;
        this.data = data;
    }

    public EventBusBean(int flag, boolean notes) {
        this.flag = flag;
        this.notes = notes;
    }

    public EventBusBean(T data) {
        this.data = data;
    }


    /**
     * Likewise new EventBusBean<>(1, 2) lands here with flag 1 and number 2 rather than in the
     * (int, T) constructor.
     */
    public EventBusBean(int flag, int number) {
        this.flag = flag;
        this.number = number;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Reports only flag and data, then the superclass text; position, number and the note
        // switches are left out.
        return "EventBusBean{" +
                "flag=" + flag +
                ", data=" + data +
                "} " + super.toString();
    }
}
