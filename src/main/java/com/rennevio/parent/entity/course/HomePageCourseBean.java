/*
 * Holds the data behind the home page course view: a list of child course entries and one student.
 * Both are stored and returned unchanged by plain accessors with no checks, so either may be null.
 */
package com.rennevio.parent.entity.course;

import com.rennevio.parent.entity.ChildHomePageCourseBean;
import com.rennevio.parent.entity.StudentBean;

import java.util.List;

/**
 * 首页课程页数据
 */

public class HomePageCourseBean {

    private List<ChildHomePageCourseBean> listChildCourse;
    private StudentBean student;

    public List<ChildHomePageCourseBean> getListChildCourse() {
        return listChildCourse;
    }

    public void setListChildCourse(List<ChildHomePageCourseBean> listChildCourse) {
        this.listChildCourse = listChildCourse;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

}
