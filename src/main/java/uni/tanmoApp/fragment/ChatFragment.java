/*
 * Builds the message tab once and keeps the binding when the view is recreated, wiring the
 * conversation list and three notice entries. onResume and pull-to-refresh both call loadNotify
 * and loadActivities. These fetch asynchronously and write their results into the notice texts.
 * loadActivities also stores mActivitiesId, which the event entry's click handler reads to choose
 * between opening the event and showing a toast. A tapped conversation becomes a ChatInfo passed
 * to ChatActivity.
 */
package uni.tanmoApp.fragment;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.bignerdranch.tanmoapi.model.BaseSysMsgGetList;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import uni.tanmoApp.ActivityActivity;
import uni.tanmoApp.ChatFilterActivity;
import uni.tanmoApp.InteractionActivity;
import uni.tanmoApp.SystemNotifyActivity;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.databinding.FragmentChatBinding;
import uni.tanmoApp.util.BaseFragment;

/**
 * Message tab: system notices, interactions and the running event on top, the conversation list
 * below. Pull to refresh reloads both; a conversation opens the chat screen.
 */
public class ChatFragment extends BaseFragment {

    private FragmentChatBinding viewBinding;
    /**
     * Holds the id of a running event, or null; loadActivities resets it on every load, and the
     * click handler treats null as no running event.
     */
    private Integer mActivitiesId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the binding is kept, listeners are attached only once and later calls return the
        // same root view.
        if (viewBinding == null) {
            viewBinding = FragmentChatBinding.inflate(inflater, container, false);
            viewBinding.conversationLayout.initDefault();
            viewBinding.conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                    ChatInfo chatInfo = new ChatInfo();
                    // 2: group chat, 1: one-to-one chat
                    chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                    chatInfo.setId(conversationInfo.getId());
                    chatInfo.setChatName(conversationInfo.getTitle());
                    startChat(chatInfo);
                }
            });
            // 系统通知
            viewBinding.systemNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemNotifyActivity.jumpActivity(ChatFragment.this);
                }
            });
            // 互动通知
            viewBinding.systemNotify2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InteractionActivity.jumpActivity(getContext());
                }
            });
            // 活动通知：打开进行中的活动
            viewBinding.systemNotify3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivitiesId != null) {
                        ActivityActivity.jumpActivity(ChatFragment.this, mActivitiesId);
                    } else {
                        Toast.makeText(getContext(), "暂无进行中的活动", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewBinding.toFilterList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), ChatFilterActivity.class));
                }
            });
            // Only pull-down refresh is used; the conversation list has no paging here.
            viewBinding.chatListRefresh.setEnableLoadMore(false);
            viewBinding.chatListRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Repeats the first-time setup call so the conversation list is rebuilt on
                    // refresh.
                    viewBinding.conversationLayout.initDefault();
                    loadNotify();
                    loadActivities();
                    // The refresh indicator is finished right away, so it stops before the two
                    // requests above have answered.
                    refreshLayout.finishRefresh();
                }
            });
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNotify();
        loadActivities();
    }

    /**
     * Shows the newest system notice under the notice entry.
     */
    private void loadNotify() {
        BaseSysMsgGetList request = new BaseSysMsgGetList();
        // A page of size 1 asks for a single row, the one shown under the notice entry.
        request.pageNum = 1;
        request.pageSize = 1;
        getApiIndex().baseSysMsgGetList(request, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                BaseSysMsgGetList.res response = new Gson().fromJson(res, BaseSysMsgGetList.res.class);
                if (response.data != null && response.data.rows != null && response.data.rows.size() > 0) {
                    BaseSysMsgGetList.resRows first = response.data.rows.get(0);
                    // Uses the message body, falling back to the title when the body is null.
                    viewBinding.notifyDetail.setText(first.sysMsgInfo == null ? first.sysMsgTitle : first.sysMsgInfo);
                } else {
                    viewBinding.notifyDetail.setText("暂无新通知");
                }
            }
        });
    }

    /**
     * Keeps the first event that has not stopped, for the event notice entry.
     */
    private void loadActivities() {
        getApiIndex().getTanmoActivitiesFiles(new ActivitiesFiles(), new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                ActivitiesFiles.res response = new Gson().fromJson(res, ActivitiesFiles.res.class);
                // Cleared before the scan, so an event that has since stopped, or a response
                // without a list, leaves no stale id for the click handler.
                mActivitiesId = null;
                if (response.data != null && response.data.activitiesRespVOS != null) {
                    for (ActivitiesFiles.resActivities item : response.data.activitiesRespVOS) {
                        // The first event not marked stopped, in the order returned, is the one
                        // kept.
                        if (!item.activitiesStop) {
                            mActivitiesId = item.activitiesId;
                            break;
                        }
                    }
                }
                viewBinding.notifyDetail3.setText(mActivitiesId != null ? "有活动正在进行中" : "暂无新通知");
            }
        });
    }

    private void startChat(ChatInfo chatInfo) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }
}
