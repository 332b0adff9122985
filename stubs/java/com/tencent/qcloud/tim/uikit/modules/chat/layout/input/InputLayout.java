// Stands in for TUIKit (Tencent IM UI kit): the chat's input: text box, gifts (the app's
// GiftSelectFragment; a confirmed gift is paid through baseUserAccountGive, then sent as a "gift"
// custom message), "+" (more panel) and send.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.BaseUserAccountGive;
import android.bignerdranch.tanmoapi.model.GetGiftParam;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.ChatMoreActionFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.ShowMoreAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.GiftSelectFragment;
import uni.tanmoApp.model.MsgGiftBean;

public class InputLayout extends LinearLayout {

    /** Told when the chat count limit is reached (this stand-in has no such limit). */
    public interface ChatNumFull {
        void onFull();
    }

    public interface onStartActivityListener {
        boolean handleStartGroupLiveActivity();

        void onStartGroupMemberSelectActivity();
    }

    private final ChatLayout mChatLayout;
    private final EditText mTextInput;
    private final FrameLayout mMorePanel;
    private final List<InputMoreActionUnit> mActions = new ArrayList<>();
    private ChatInfo mChatInfo;
    private ChatNumFull mChatNumFull;
    private onStartActivityListener mStartActivityListener;

    public InputLayout(Context context, ChatLayout chatLayout) {
        super(context);
        mChatLayout = chatLayout;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        mTextInput = new EditText(context);
        mTextInput.setHint("输入消息");
        Button gift = new Button(context);
        gift.setText("礼物");
        Button more = new Button(context);
        more.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(gift);
        bar.addView(more);
        bar.addView(send);
        mMorePanel = new FrameLayout(context);
        mMorePanel.setId(View.generateViewId());
        mMorePanel.setVisibility(GONE);
        addView(bar);
        addView(mMorePanel);

        send.setOnClickListener(v -> {
            String text = mTextInput.getText().toString().trim();
            if (!text.isEmpty()) {
                mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                mTextInput.setText("");
            }
        });
        more.setOnClickListener(v -> toggleMorePanel(null));
        gift.setOnClickListener(v -> {
            GiftSelectFragment giftFragment = new GiftSelectFragment();
            giftFragment.setCallBack(new GiftSelectFragment.CallBack() {
                @Override
                public void onSuccess(GetGiftParam.resData selectGift) {
                    sendGift(selectGift);
                }

                @Override
                public void onError() {
                }
            });
            toggleMorePanel(giftFragment);
        });
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "@" in a group chat asks the app to pick a member to mention.
                if (count == 1 && s.charAt(start) == '@' && mStartActivityListener != null
                        && mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    mStartActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setChatNumFull(ChatNumFull chatNumFull) {
        mChatNumFull = chatNumFull;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    /** Puts the picked member's name after the typed "@" (id: the member's user id). */
    public void updateInputText(String name, String id) {
        // The id is ignored and the name goes in at the cursor, unlike TUIKit, which also keeps
        // each mentioned user's id so the sent message lists who was mentioned.
        mTextInput.getText().insert(mTextInput.getSelectionStart(), name + " ");
    }

    /** Audio and video calls need Tencent's call service: no call entry is added. */
    public void enableAudioCall() {
    }

    public void enableVideoCall() {
    }

    public void addAction(InputMoreActionUnit action) {
        mActions.add(action);
    }

    /** Pays for the gift on the backend, then sends it to the peer as a "gift" custom message. */
    private void sendGift(final GetGiftParam.resData gift) {
        BaseUserAccountGive give = new BaseUserAccountGive();
        give.toUserId = mChatInfo.getId();
        give.giftName = gift.giftName;
        give.giftMoney = Double.parseDouble(gift.money);
        give.appFlag = "0";
        ApiIndex.getInstance(getContext()).baseUserAccountGive(give, new Http.apiCallback() {
            @Override
            public void onSuccess(String response) {
                MsgGiftBean bean = new MsgGiftBean();
                bean.setId(gift.id);
                bean.setGiftName(gift.giftName);
                bean.setStaticFileUrl(gift.staticFileUrl);
                bean.setDynFileUrl(gift.dynFileUrl);
                bean.setPeachHeartValue(gift.peachHeartValue);
                bean.setHeartMoney(gift.heartMoney);
                bean.setMoney(gift.money);
                bean.setFormUserId(V2TIMManager.getInstance().getLoginUser());
                mChatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean)), false);
                mMorePanel.setVisibility(GONE);
            }
        });
    }

    /**
     * Shows panel (the gift list) or else the added actions (ChatMoreActionFragment) or, with
     * none, ShowMoreAction; a second tap closes it.
     */
    private void toggleMorePanel(Fragment panel) {
        if (mMorePanel.getVisibility() == VISIBLE) {
            mMorePanel.setVisibility(GONE);
            return;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Fragment fragment = panel;
        if (fragment != null) {
            // the gift list
        } else if (mActions.isEmpty()) {
            fragment = new ShowMoreAction();
        } else {
            // Only actions given to addAction are listed, unlike TUIKit, whose panel also offers
            // its own photo, camera, video and file entries.
            List<ImageView> icons = new ArrayList<>();
            for (InputMoreActionUnit action : mActions) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(action.getIconResId());
                icon.setContentDescription(context.getString(action.getTitleId()));
                icon.setOnClickListener(action.getOnClickListener());
                icons.add(icon);
            }
            ChatMoreActionFragment moreFragment = new ChatMoreActionFragment();
            moreFragment.setAllActionList(icons);
            fragment = moreFragment;
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(mMorePanel.getId(), fragment).commitNowAllowingStateLoss();
        mMorePanel.setVisibility(VISIBLE);
    }
}
