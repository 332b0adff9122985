// Stands in for Tencent IM SDK (imsdk): the friend list, kept in memory for this process.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendGetResult;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIMFriendshipManager {
    /** The SDK's codes for "not signed in" and "invalid parameters". */
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final TIMFriendshipManager sInstance = new TIMFriendshipManager();
    private final Set<String> mFriends = new HashSet<>();

    public static TIMFriendshipManager getInstance() {
        return sInstance;
    }

    /** One result per id: relation 1 when the id is in the friend list, else 0. */
    public void getFriendList(List<String> identifiers, TIMValueCallBack<List<TIMFriendGetResult>> callBack) {
        Set<String> friends = friends();
        if (friends == null) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriendGetResult> results = new ArrayList<>();
        for (String id : identifiers) {
            results.add(new TIMFriendGetResult(id, friends.contains(id) ? 1 : 0));
        }
        callBack.onSuccess(results);
    }

    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        Set<String> friends = friends();
        if (friends == null) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else if (request.getIdentifier() == null || request.getIdentifier().isEmpty()) {
            callBack.onError(ERR_INVALID_PARAMETERS, "identifier is empty");
        } else {
            friends.add(request.getIdentifier());
            callBack.onSuccess(new TIMFriendResult(request.getIdentifier()));
        }
    }

    /** Null while nobody is signed in. */
    private Set<String> friends() {
        return V2TIMManager.getInstance().getLoginUser() == null ? null : mFriends;
    }
}
