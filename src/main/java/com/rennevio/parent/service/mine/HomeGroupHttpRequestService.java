/*
 * Two POSTs for managing family members: updateFamilyRecord sends an UpdateFamily carrying a
 * status, and deleteFamilyUser sends a DeleteMember that removes a user from a family.
 */
package com.rennevio.parent.service.mine;

import com.rennevio.parent.entity.ResultBean;
import com.rennevio.parent.requestbean.user.mine.DeleteMember;
import com.rennevio.parent.requestbean.user.mine.UpdateFamily;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeGroupHttpRequestService {
    /**
     * 审核成员
     */
    @POST("/api/user/updateFamilyRecord")
    Call<ResultBean> updateFamilyRecord(@Body UpdateFamily updateFamily);

    /**
     * 删除成员
     */
    @POST("/api/user/deleteFamilyUser")
    Call<ResultBean> deleteFamilyUser(@Body DeleteMember deleteMember);


}
