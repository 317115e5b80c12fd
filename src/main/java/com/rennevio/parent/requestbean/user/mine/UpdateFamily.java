/*
 * Body of HomeGroupHttpRequestService.updateFamilyRecord: a user id, a family id and a status
 * value, all set by the constructor.
 */
package com.rennevio.parent.requestbean.user.mine;

public class UpdateFamily {
    String userId;
    String familyId;
    String status;

    public UpdateFamily(String userId, String familyId, String status) {
        this.userId = userId;
        this.familyId = familyId;
        this.status = status;
    }
}
