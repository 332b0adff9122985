// Stands in for Tencent IM SDK (imsdk): a friend request for one user id.
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String identifier;

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
