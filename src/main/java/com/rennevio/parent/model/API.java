/*
 * Holds the server endpoint paths as string constants, which an interface makes implicitly public
 * static final. All of them sit under /api and are grouped by area: client version check, chat,
 * shops, reminders, user profile, teacher scheduling, and course actions such as tasks, sign-in,
 * leave and make-up lessons.
 */
package com.rennevio.parent.model;

public interface API {

    /**
     * Only the version-check path is under /api/user/common; the others are under /api/user or
     * /api/teacher.
     */
    String CHECKCLIENTVERSION = "/api/user/common/checkClientVersion";

    String CHECKANDCREATEGROUP = "/api/user/chat/checkAndCreateGroup";
    String GETGROUPCHATINFO = "/api/user/chat/getGroupChatInfo";
    String GETCHATUSERINFO = "/api/user/chat/getChatUserInfo";
    String SHOPLIST = "/api/user/shop/getShopList";
    String SHOPINFO = "/api/user/shop/getShopInfo";
    String GETCOURSEAUDITIONINFONEXT="/api/user/shop/getCourseAuditionInfoNext";//获取试听成功信息
    String ADDREMIND="/api/user/addRemind";//获取添加提醒
    String GETREMIND="/api/user/getRemind";//获取提醒列表
    String DELETEREMIND="/api/user/deleteRemind";//删除提醒
    String UPDATEUSER="/api/user/updateUser";//更新用户信息
    String UPDATEPHONE="/api/user/updatePhone";//更新用户手机号
    String FAMILYAPPLY="/api/user/familyApply";//推荐加入集团
    String GETTEACHERARRANGINGCOURSES="/api/teacher/home/getTeacherArrangingCourses";//获取老师拍课列表

    String GETHOMEPAGECOURSE="/api/user/course/getHomePageCourse";//获取首页课
    String ADDTASK="/api/user/course/addTask";//添加任务
    String ADDSIGN="/api/user/course/addSign";//添加课程签到
    String ADDLEAVE="/api/user/course/addLeave";//添加课程请假
    String DELETELEAVE="/api/user/course/deleteLeave";//删除课程请假
    String ADDMAKEUP="/api/user/course/addMakeUp";//添加课程补课
    String DELETEMAKEUP="/api/user/course/deleteMakeUp";//删除课程补课
        String GETTASKDOINFO="/api/user/course/getTaskDoInfo";//读取什么时间任务完成组数的个人训练数据
    String GETTASKDOINFOLIST="/api/user/course/getTaskDoInfoList";//获取任务详情

}
