/*
 * Models the getTaskDoInfo reply as nested read-only types: each context entry pairs a StudentBean
 * with ListChildCourseBean records, and each record nests the lesson, its teachers, task, reviews
 * and make-up state. Only ReviewsBean has a setter, for its client-side flag. The nested
 * ClassTeacherBean subclasses add no members to the shared entity. Times come in two forms: date
 * and teacherTaskDate are typed as Date, while the lesson's beginDate and endDate remain strings.
 */
package com.rennevio.parent.home.mvp.model;

import com.rennevio.parent.entity.CourseBean;
import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.entity.StudentBean;
import com.rennevio.parent.entity.TaskBean;
import com.rennevio.parent.home.model.Lectures;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The getTaskDoInfo answer: one lesson record of one child. The screens read context[0].student
 * and context[0].listChildCourse[0]. ListChildCourseBean and all it holds are Serializable, since
 * MakeupStateActovity receives it as an extra.
 */
public class HomeWorkBean extends ResultBean<List<HomeWorkBean.ContextBean>> {

    /**
     * Pairs the child with its lesson records; a null or empty listChildCourse leaves no record at
     * index 0 for a screen to read.
     */
    public static class ContextBean {
        private StudentBean student;
        private List<ListChildCourseBean> listChildCourse;

        public StudentBean getStudent() {
            return student;
        }

        public List<ListChildCourseBean> getListChildCourse() {
            return listChildCourse;
        }

        /**
         * Every field type reachable from here has to be Serializable as well, or putting the
         * record into an Intent extra throws NotSerializableException; CourseBean, TaskBean and
         * Lectures are defined elsewhere and must keep that property.
         */
        public static class ListChildCourseBean implements Serializable {
            private String arrangingCoursesId;
            private String studentId;
            private String shopName;
            private String shopAddress;
            /**
             * The remaining leave count as text; parse it before comparing.
             */
            private String leaveSurplusTimes;
            private String leaveId;
            private String leaveDesc;
            private String leaveStatus;
            private String absentStatus;
            private String signStatus;
            private String teacherTaskStatus;
            /**
             * Typed as Date rather than text, so the reply's converter has to parse it, unlike
             * arrangingCourses.beginDate and endDate, which stay strings.
             */
            private Date date;
            private CourseBean course;
            private ArrangingCoursesBean arrangingCourses;
            /**
             * A list with fewer than two entries has no assistant, so code that reads index 1 must
             * check the size first.
             */
            private List<ClassTeacherBean> classTeacher;
            private TaskBean task;
            /**
             * A list, so one lesson can carry more than one review row.
             */
            private List<ReviewsBean> reviews;
            private MakeUpBean makeUp;
            /**
             * Uses Date values for its begin and end, unlike arrangingCourses, whose times stay
             * text.
             */
            private MakeUpArrangingCourses makeUpArrangingCourses;

            public String getArrangingCoursesId() {
                return arrangingCoursesId;
            }

            public String getStudentId() {
                return studentId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getLeaveSurplusTimes() {
                return leaveSurplusTimes;
            }

            public String getLeaveId() {
                return leaveId;
            }

            public String getLeaveDesc() {
                return leaveDesc;
            }

            public String getLeaveStatus() {
                return leaveStatus;
            }

            public String getAbsentStatus() {
                return absentStatus;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public String getTeacherTaskStatus() {
                return teacherTaskStatus;
            }

            public Date getDate() {
                return date;
            }

            public CourseBean getCourse() {
                return course;
            }

            public ArrangingCoursesBean getArrangingCourses() {
                return arrangingCourses;
            }

            public List<ClassTeacherBean> getClassTeacher() {
                return classTeacher;
            }

            public TaskBean getTask() {
                return task;
            }

            public List<ReviewsBean> getReviews() {
                return reviews;
            }

            public MakeUpBean getMakeUp() {
                return makeUp;
            }

            public MakeUpArrangingCourses getMakeUpArrangingCourses() {
                return makeUpArrangingCourses;
            }

            /**
             * The lesson itself. beginDate and endDate stay the server's text
             * ("yyyy-MM-dd'T'HH:mm:ss.SS:SZ"): the screens cut HH:mm out of it and parse it.
             */
            public static class ArrangingCoursesBean implements Serializable {
                private String beginDate;
                private String endDate;
                private String courseType;
                private String status;
                private Date teacherTaskDate;
                private String teacherTaskDesc;
                private List<String> teacherTaskUrlList;
                private List<Lectures> lectures;

                public String getBeginDate() {
                    return beginDate;
                }

                public String getEndDate() {
                    return endDate;
                }

                public String getCourseType() {
                    return courseType;
                }

                public String getStatus() {
                    return status;
                }

                public Date getTeacherTaskDate() {
                    return teacherTaskDate;
                }

                public String getTeacherTaskDesc() {
                    return teacherTaskDesc;
                }

                public List<String> getTeacherTaskUrlList() {
                    return teacherTaskUrlList;
                }

                public List<Lectures> getLectures() {
                    return lectures;
                }
            }

            public static class ClassTeacherBean extends com.rennevio.parent.entity.ClassTeacherBean {
            }

            /**
             * A class review: level "1".."5", a text, or a voice clip whose url ends in _<seconds>.
             * flag marks the row whose clip is playing.
             */
            public static class ReviewsBean implements Serializable {
                private String reviewLevel;
                private String reviewDesc;
                /**
                 * For example, a url ending in "_12" stands for a 12-second clip.
                 */
                private String reviewAllUrl;
                /**
                 * flag is not in the reply: it keeps its false default after parsing and only
                 * setFlag changes it, so a freshly parsed list shows no clip playing.
                 */
                private boolean flag;

                public String getReviewLevel() {
                    return reviewLevel;
                }

                public String getReviewDesc() {
                    return reviewDesc;
                }

                public String getReviewAllUrl() {
                    return reviewAllUrl;
                }

                public boolean isFlag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }
            }

            /**
             * A make-up request: status "0" applied, "1" approved, "4" handled, with the weekly
             * slots asked for.
             */
            public static class MakeUpBean implements Serializable {
                private String makeUpId;
                /**
                 * Compare it as a string; with "4" (handled) the record's makeUpArrangingCourses
                 * carries the arranged make-up lesson.
                 */
                private String makeUpStatus;
                private List<MakeUpClassDateListBean> makeUpClassDateList;

                public String getMakeUpId() {
                    return makeUpId;
                }

                public String getMakeUpStatus() {
                    return makeUpStatus;
                }

                public List<MakeUpClassDateListBean> getMakeUpClassDateList() {
                    return makeUpClassDateList;
                }

                /**
                 * week "1".."7" (Monday first), beginTime and endTime "HH:mm:ss".
                 */
                public static class MakeUpClassDateListBean implements Serializable {
                    /**
                     * week "7" is Sunday under this Monday-first numbering; java.util.Calendar
                     * numbers Sunday 1 and Monday 2, so the Calendar value is week % 7 + 1 (for
                     * example, "1" gives 2 and "7" gives 1).
                     */
                    private String week;
                    /**
                     * For example, "16:00:00"; the first five characters give "16:00".
                     */
                    private String beginTime;
                    private String endTime;

                    public String getWeek() {
                        return week;
                    }

                    public String getBeginTime() {
                        return beginTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }
                }
            }
        }
    }
}
