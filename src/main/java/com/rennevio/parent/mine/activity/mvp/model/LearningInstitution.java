/*
 * Holds the reply of the institution list request: a text status and message, and context, the
 * list of institution rows. Each row carries the shop's id, name, address, image URL and phone,
 * plus the student id and followStatus, all read through getters only, so deserialization is what
 * fills them. flag1 and flag2 are the only fields with setters; the list code sets them to mark
 * where each group of rows starts, and the adapter reads them to decide which rows show a group
 * header.
 */
package com.rennevio.parent.mine.activity.mvp.model;

import java.util.List;

/**
 * Reply of GET /api/user/shop/getShopList: the institutions, followStatus "1" for those a child of
 * this parent attends.
 */
public class LearningInstitution {
    private String status;
    private String message;
    private List<ContextBean> context;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ContextBean> getContext() {
        return context;
    }

    public static class ContextBean {
        private String shopId;
        private String shopName;
        private String shopAddress;
        private String shopImgUrl;
        private String shopPhone;
        /**
         * Null for a shop no child attends; the list adapter then hands an empty string to the
         * details screen.
         */
        private String studentId;
        private String followStatus;
        /** Set on the client: flag1 the list's first row, flag2 the first row of the other institutions. */
        private transient boolean flag1, flag2;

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

        public String getShopPhone() {
            return shopPhone;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public boolean isFlag1() {
            return flag1;
        }

        public void setFlag1(boolean flag1) {
            this.flag1 = flag1;
        }

        public boolean isFlag2() {
            return flag2;
        }

        public void setFlag2(boolean flag2) {
            this.flag2 = flag2;
        }
    }
}
