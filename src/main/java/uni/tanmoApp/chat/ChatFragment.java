/*
 * Shows one conversation in the IM chat UI and reacts to incoming gift messages from the peer.
 * onCreateView inflates the layout, prepares the notice bar and the input's chat-full callback,
 * and registers a message listener that stays attached until onDestroyView removes it. onResume
 * then reads the ChatInfo argument and, only when it is present, binds it to the chat layout and
 * wires the title bar, message item and group member selection callbacks. A gift from the current
 * peer opens a GIF screen; when the message lacks an animated file URL, the URL is looked up from
 * the gift list API by gift name. The public static that field exposes the most recently created
 * instance.
 */
package uni.tanmoApp.chat;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.GetGiftParam;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.GiftGifActivity;
import uni.tanmoApp.PrivilegeVipActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.model.MsgGiftBean;
import uni.tanmoApp.util.BaseFragment;
import uni.tanmoApp.util.ChatLayoutHelper;

public class ChatFragment extends BaseFragment {
    private static final String TAG = ChatFragment.class.getSimpleName();
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    /**
     * Set in onCreateView and cleared in onDestroy, but only while it still refers to this
     * instance.
     */
    public static Fragment that;
    /**
     * Kept so the exact listener object can be unregistered in onDestroyView; without removal it
     * would stay attached to the message manager after the view is gone.
     */
    private V2TIMAdvancedMsgListener mMsgListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        that = this;
        mBaseView = inflater.inflate(R.layout.fragment_chat_detail, container, false);
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);

        // NoticeLayout 隐藏，10秒后再次设为隐藏
        NoticeLayout nv = mChatLayout.getNoticeLayout();
        nv.setVisibility(View.GONE);
        nv.getContent().setText("为确保您的财产、隐私安全，请勿添加对方微信、手机号等其他联系方式");
        nv.getContentExtra().setText("");

        nv.postDelayed(new Runnable() {
            @Override
            public void run() {
                nv.setVisibility(View.GONE);
            }
        }, 10 * 1000);//10秒

        // Invoked when the input layout reports its chat count is full; the user is sent to
        // PrivilegeVipActivity instead.
        mChatLayout.getInputLayout().setChatNumFull(new InputLayout.ChatNumFull() {
            @Override
            public void onFull() {
                PrivilegeVipActivity.jumpActivity(ChatFragment.this,true);
            }
        });

        mMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                try {
                    // Only custom elements can carry a gift, so messages without one are ignored.
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    if (customElem != null) {
                        // Decodes the raw payload bytes with the platform default charset.
                        String giftResStr = new String(customElem.getData());
                        // A substring check for both JSON keys runs before parsing, so unrelated
                        // custom messages never reach Gson as gift beans; for example, a payload
                        // containing "staticFileUrl" but not "peachHeartValue" is skipped.
                        if(giftResStr.indexOf("\"staticFileUrl\"")>-1 && giftResStr.indexOf("\"peachHeartValue\"")>-1) {
                            String finalGiftResStr = giftResStr;
                            MsgGiftBean resObj = new Gson().fromJson(finalGiftResStr, MsgGiftBean.class);
                            // Only gifts whose sender is the peer of this chat trigger the
                            // animation; gifts from other conversations, or ones this user sent,
                            // fall through. This reads mChatInfo, which onResume sets long after
                            // registration.
                            if (mChatInfo.getId().equals(msg.getSender())) {
                                // With no animated URL in the message, the full gift list is
                                // fetched and matched by gift name. The first entry with an equal
                                // name wins and the loop stops; if no name matches, nothing opens.
                                if (resObj.getDynFileUrl() == null) {
                                    GetGiftParam param = new GetGiftParam();
                                    getApiIndex().getGiftParam(param, new Http.apiCallback() {
                                        @Override
                                        public void onSuccess(String res) {
                                            Gson gson1 = new Gson();
                                            for (GetGiftParam.resData item : gson1.fromJson(res, GetGiftParam.res.class).data) {
                                                if (item.giftName.equals(resObj.getGiftName())) {
                                                    GiftGifActivity.jumpActivity(getContext(), item.dynFileUrl);
                                                    break;
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    // The message already names the animated file, so no request
                                    // is made.
                                    GiftGifActivity.jumpActivity(getContext(), resObj.getDynFileUrl());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup failure only prints a stack trace instead of propagating
                    // into the IM SDK callback.
                    e.printStackTrace();
                }
            }
        };
        // Registered once per created view and removed again in onDestroyView.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        return mBaseView;
    }


    /**
     * Binds mChatInfo to the chat layout and installs the click callbacks. It needs mChatInfo set,
     * so onResume calls it only after its null check.
     */
    private void initView() {
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        // The back arrow hides the soft keyboard before finishing the host activity.
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintKeyBoard();
                getActivity().finish();
            }
        });
        // The profile shortcut is wired only for one-to-one chats; group chats get no right-click
        // handler here.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendProfileActivity.jumpActivity(ChatFragment.this,mChatInfo.getId(),mChatInfo);
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Null guard for items without a message; the avatar URL is taken from the
                // underlying IM message.
                if (messageInfo == null) {
                    return;
                }
                UserInfoActivity.jumpActivity(getContext(),messageInfo.getFromUser(),messageInfo.getTimMessage().getFaceUrl());
            }
        });
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public boolean handleStartGroupLiveActivity() {
                return false;
            }

            @Override
            public void onStartGroupMemberSelectActivity() {
                // Builds a minimal GroupInfo carrying just the chat id and name for the member
                // picker; request code 1 is matched in onActivityResult.
                Intent intent = new Intent(BaseApplication.instance(), StartGroupMemberSelectActivity.class);
                GroupInfo info = new GroupInfo();
                info.setId(mChatInfo.getId());
                info.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", info);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 together with result code 3; any other result leaves the
        // input untouched.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String name = data.getStringExtra("user_namecard_select");
            // Inserts the chosen member's display name and id into the input field.
            mChatLayout.getInputLayout().updateInputText(name, id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume; a missing argument skips all wiring and leaves the layout
        // uninitialised.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        // initView and the helper's customisation run on every resume, so the layout's settings
        // and listeners are re-applied each time the fragment returns.
        initView();
        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared audio player so a voice message does not keep playing after the chat
        // leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make repeated calls harmless.
        if (mMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
            mMsgListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares before clearing so that a newer ChatFragment that already replaced the static
        // reference is not wiped out.
        if (that == this) {
            that = null;
        }
        if (mChatLayout != null) {
            // Tells the chat layout the chat is being left; skipped if the view was never created.
            mChatLayout.exitChat();
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
