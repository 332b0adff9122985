// Stands in for Tencent IM SDK (imsdk): one user's relation to the signed-in user.
package com.tencent.imsdk.friendship;

public class TIMFriendGetResult {
    /** 0: none, 1: in my friend list (the only relations this in-memory list knows). */
    private final int relation;
    private final String identifier;

    public TIMFriendGetResult(String identifier, int relation) {
        this.identifier = identifier;
        this.relation = relation;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getRelation() {
        return relation;
    }
}
