/*
 * Body of BabyHttpRequestService.mergeStudent, carrying the two ids id and toId.
 */
package com.rennevio.parent.requestbean.user.mine;

public class MergeBean {
    public MergeBean(String id, String toId) {
        this.id = id;
        this.toId = toId;
    }

    String id;
    String toId;
}
