/*
 * Carries one enrolment of a student: the student id, the class name and three nested objects for
 * the shop, the course and the teacher. Fields have no setters or constructor, so they stay null
 * unless filled by reflection or from inside the class. Callers must expect null from any getter.
 */
package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

/**
 * A course a child is enrolled in, with its shop, course and teacher (FamilyBabyBean.listChildCourse).
 * Serializable with all its parts, since it travels inside the "familyBabyBean" extra.
 */
public class ChildCourseBean extends BaseRequest {

    private String studentId;
    private String className;
    private ShopBean shop;
    private CourseBean course;
    private TeacherBean teacher;

    public String getStudentId() {
        return studentId;
    }

    public String getClassName() {
        return className;
    }

    public ShopBean getShop() {
        return shop;
    }

    public CourseBean getCourse() {
        return course;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * Nested shop details with the same pattern: read-only getters over private string fields,
     * null until filled from outside by reflection.
     */
    public static class ShopBean extends BaseRequest {
        private String shopId;
        private String shopName;
        private String shopAddress;
        private String shopPhone;
        private String shopImgUrl;

        /**
         * Returns null when the shop id was never filled in.
         */
        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopImgUrl() {
            return shopImgUrl;
        }
    }
}
