// Stands in for Tencent IM SDK (imsdk): result callback of TIMFriendshipManager.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
