/*
 * Models the institution-detail reply as read-only nested types: the shop, showcase entries in two
 * forms, the trial courses offered, the trial lessons booked and each child's courses at the shop.
 * Only the types handed to another screen implement Serializable; ContextBean, ShowInfoListBean
 * and the child types do not, so they cannot go into an Intent extra as they stand. The nested
 * StudentBean and ListChildCourseBean are separate from the entity types of the same names and
 * carry only the fields listed.
 */
package com.rennevio.parent.mine.activity.mvp.model;

import com.rennevio.parent.entity.ContractBean;
import com.rennevio.parent.entity.CourseBean;
import com.rennevio.parent.entity.TeacherBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET /api/user/shop/getShopInfo: one institution with its showcase, trial courses, trial
 * records and the courses this parent's children take there. The shop and the trial beans are
 * passed to CourseDetailsActivity as extras, so they are Serializable.
 */
public class InstitutionDetails {
    private String status;
    private String message;
    private ContextBean context;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ContextBean getContext() {
        return context;
    }

    /**
     * A list that the reply leaves out stays null, not empty, so callers check before iterating.
     */
    public static class ContextBean {
        private ShopBean shop;
        /**
         * showInfo is a flat list of strings, while showInfoList holds a list of URLs per entry;
         * neither is derived from the other here.
         */
        private List<String> showInfo;
        private List<ShowInfoListBean> showInfoList;
        private List<CourseAuditionInfoListBean> courseAuditionInfoList;
        private List<CourseAuditionRecordInfoListBean> courseAuditionRecordInfoList;
        /**
         * The field name matches the reply's key, which gives the getter its doubled Get; renaming
         * the field would leave it unfilled unless the key is mapped another way.
         */
        private List<GetListChildInfosBean> getListChildInfos;

        public ShopBean getShop() {
            return shop;
        }

        public List<String> getShowInfo() {
            return showInfo;
        }

        public List<ShowInfoListBean> getShowInfoList() {
            return showInfoList;
        }

        public List<CourseAuditionInfoListBean> getCourseAuditionInfoList() {
            return courseAuditionInfoList;
        }

        public List<CourseAuditionRecordInfoListBean> getCourseAuditionRecordInfoList() {
            return courseAuditionRecordInfoList;
        }

        public List<GetListChildInfosBean> getGetListChildInfos() {
            return getListChildInfos;
        }

        /**
         * Serialization copies all seven strings; adding a field of a non-Serializable type would
         * make passing the shop as an extra fail.
         */
        public static class ShopBean implements Serializable {
            private String shopId;
            private String shopName;
            private String shopAddress;
            private String shopImgUrl;
            private String shopBigImgUrl;
            private String shopPhone;
            private String shopDesc;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getShopImgUrl() {
                return shopImgUrl;
            }

            public String getShopBigImgUrl() {
                return shopBigImgUrl;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public String getShopDesc() {
                return shopDesc;
            }
        }

        /**
         * Wraps a list, so one showcase entry can hold several URLs.
         */
        public static class ShowInfoListBean {
            private List<String> showInfoUrlList;

            public List<String> getShowInfoUrlList() {
                return showInfoUrlList;
            }
        }

        /** A trial lesson's description. */
        public static class CourseAuditionBean implements Serializable {
            private String courseAuditionName;
            private String courseAuditionImgUrl;
            private String courseAuditionPower;
            private String courseAuditionHtml;

            public String getCourseAuditionName() {
                return courseAuditionName;
            }

            public String getCourseAuditionImgUrl() {
                return courseAuditionImgUrl;
            }

            public String getCourseAuditionPower() {
                return courseAuditionPower;
            }

            public String getCourseAuditionHtml() {
                return courseAuditionHtml;
            }
        }

        /** A trial course the institution offers. */
        public static class CourseAuditionInfoListBean implements Serializable {
            /**
             * Pairs the shared CourseBean with the trial description; CourseBean must stay
             * Serializable for this bean to travel as an extra.
             */
            private CourseBean course;
            private CourseAuditionBean courseAudition;

            public CourseBean getCourse() {
                return course;
            }

            public CourseAuditionBean getCourseAudition() {
                return courseAudition;
            }
        }

        /** A trial lesson this parent booked. */
        public static class CourseAuditionRecordInfoListBean implements Serializable {
            /**
             * Has the same two fields as CourseAuditionInfoListBean but is a separate type, so
             * code that handles both lists cannot take one parameter type for them.
             */
            private CourseBean course;
            private CourseAuditionBean courseAudition;

            public CourseBean getCourse() {
                return course;
            }

            public CourseAuditionBean getCourseAudition() {
                return courseAudition;
            }
        }

        /** One child and the courses it takes at this institution. */
        public static class GetListChildInfosBean {
            /**
             * Holds display data only; unlike the entity StudentBean it has no id field, so this
             * reply alone cannot link the child to other replies by id.
             */
            private StudentBean student;
            private List<ListChildCourseBean> listChildCourse;

            public StudentBean getStudent() {
                return student;
            }

            public List<ListChildCourseBean> getListChildCourse() {
                return listChildCourse;
            }

            public static class StudentBean {
                private String name;
                private String nickname;
                private String imgUrl;
                private String colour;

                public String getName() {
                    return name;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getColour() {
                    return colour;
                }
            }

            /**
             * The counts arrive as strings, for example leaveTimes "3"; parse them to int before
             * adding or comparing, since as text "10" sorts before "9".
             */
            public static class ListChildCourseBean {
                private CourseBean course;
                private TeacherBean teacher;
                private ContractBean contract;
                private String leaveTimes;
                private String absentTimes;
                private String makeUpTimes;

                public CourseBean getCourse() {
                    return course;
                }

                public TeacherBean getTeacher() {
                    return teacher;
                }

                public ContractBean getContract() {
                    return contract;
                }

                public String getLeaveTimes() {
                    return leaveTimes;
                }

                public String getAbsentTimes() {
                    return absentTimes;
                }

                public String getMakeUpTimes() {
                    return makeUpTimes;
                }
            }
        }
    }
}
