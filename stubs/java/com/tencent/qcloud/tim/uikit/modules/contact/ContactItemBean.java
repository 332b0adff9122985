// Stands in for TUIKit (Tencent IM UI kit): the user a profile shows.
package com.tencent.qcloud.tim.uikit.modules.contact;

public class ContactItemBean {
    private final String id;
    private final String nickname;

    public ContactItemBean(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    /** No remarks are kept here. */
    public String getRemark() {
        return null;
    }

    /** The IM here keeps no profile pictures: "" (none), never null. */
    public String getAvatarurl() {
        return "";
    }
}
