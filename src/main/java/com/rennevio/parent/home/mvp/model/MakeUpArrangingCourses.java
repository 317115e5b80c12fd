/*
 * Describes the arranged make-up lesson as three read-only parts: the class name, the begin and
 * end times as Date values, and the teachers. Every nested type is Serializable, so the whole
 * object can travel inside the Serializable lesson record that holds it.
 */
package com.rennevio.parent.home.mvp.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The make-up lesson arranged for a handled make-up request: its class, time and teachers.
 */
public class MakeUpArrangingCourses implements Serializable {
    private ClassInfo classInfo;
    private ArrangingCourses arrangingCourses;
    private List<ClassTeacherBean> classTeacher;

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public ArrangingCourses getArrangingCourses() {
        return arrangingCourses;
    }

    public List<ClassTeacherBean> getClassTeacher() {
        return classTeacher;
    }

    public static class ClassInfo implements Serializable {
        private String className;

        public String getClassName() {
            return className;
        }
    }

    public static class ArrangingCourses implements Serializable {
        private Date beginDate;
        private Date endDate;

        public Date getBeginDate() {
            return beginDate;
        }

        public Date getEndDate() {
            return endDate;
        }
    }

    /**
     * Adds no members; the teachers keep the shared fields and order.
     */
    public static class ClassTeacherBean extends com.rennevio.parent.entity.ClassTeacherBean {
    }
}
