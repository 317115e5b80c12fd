/*
 * Carries one child's data for a family screen: a selection flag, the student and that student's
 * course list. It extends BaseRequest and adds only these three fields, whose accessors store and
 * return values unchanged; the flag starts as false.
 */
package com.rennevio.parent.entity.mine;

import com.vellevia.cg.app.lib.net.BaseRequest;
import com.rennevio.parent.entity.ChildCourseBean;
import com.rennevio.parent.entity.StudentBean;

import java.util.List;

public class FamilyBabyBean extends BaseRequest {

    private boolean isChick;
    private StudentBean student;
    private List<ChildCourseBean> listChildCourse;

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    public List<ChildCourseBean> getListChildCourse() {
        return listChildCourse;
    }

    public void setListChildCourse(List<ChildCourseBean> listChildCourse) {
        this.listChildCourse = listChildCourse;
    }
}
