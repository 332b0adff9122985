// Stands in for Tencent IM SDK (imsdk): the result of adding a friend.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String identifier;

    public TIMFriendResult(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
