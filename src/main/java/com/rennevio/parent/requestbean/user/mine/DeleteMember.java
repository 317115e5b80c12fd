/*
 * Body of HomeGroupHttpRequestService.deleteFamilyUser, naming the user to remove and the family
 * to remove them from.
 */
package com.rennevio.parent.requestbean.user.mine;

public class DeleteMember {

    public DeleteMember(String deleteUserId, String familyId) {
        this.deleteUserId = deleteUserId;
        this.familyId = familyId;
    }

    String deleteUserId;
    String familyId;
}
