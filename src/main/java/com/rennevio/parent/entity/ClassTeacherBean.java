package com.rennevio.parent.entity;

import com.vellevia.cg.app.lib.net.BaseRequest;

/**
 * One teacher of a lesson's class: the first in a list is the main teacher, the second the
 * assistant.
 */
public class ClassTeacherBean extends BaseRequest {

    private String id;
    private String classId;
    private String name;
    private String teacherPhone;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }
}
