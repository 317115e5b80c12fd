/*
 * A data-binding model for a lecture's image, name, description and image list. Each getter is
 * marked @Bindable, and each setter stores its value and then calls the inherited
 * notifyPropertyChanged with a different id, so views bound to that one property refresh.
 */
package com.rennevio.parent.home.model;

import android.databinding.Bindable;

import com.vellevia.cg.app.lib.net.BaseRequest;

import java.util.List;

public class Lectures extends BaseRequest {
    /**  讲座  */
    private String  lectureImg;
    private String  lectureDesc;
    private String lectureName;
    /**
     * The setter stores the given list as is, so changes the caller makes later are not announced
     * to bound views.
     */
    private List<String> lectureImgs;

    @Bindable
    public String getLectureImg() {
        return lectureImg;
    }

    @Bindable
    public String getLectureDesc() {
        return lectureDesc;
    }

    @Bindable
    public String getLectureName() {
        return lectureName;
    }

    @Bindable
    public List<String> getLectureImgs() {
        return lectureImgs;
    }

    // The numbers below are the generated data binding property ids
    public void setLectureImgs(List<String> lectureImgs) {
        this.lectureImgs = lectureImgs;
        // The ids 20 to 23 are each used by one setter. Sending a wrong id would leave views bound
        // to that property stale.
        notifyPropertyChanged(22);
    }

    public void setLectureImg(String lectureImg) {
        this.lectureImg = lectureImg;
        notifyPropertyChanged(21);
    }

    public void setLectureDesc(String lectureDesc) {
        this.lectureDesc = lectureDesc;
        notifyPropertyChanged(20);
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
        notifyPropertyChanged(23);
    }
}
