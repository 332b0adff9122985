/*
 * Opens a peer's profile page, first adding the peer as a friend when needed, and handles the
 * buttons on that page. The static jumpActivity asks the friendship manager about the single
 * identifier. Depending on the relation value of the first result, it either sends a friend
 * request and opens the page once that succeeds, or opens the page straight away; errors are only
 * logged. The page is started from the application context and gets the ChatInfo through the
 * content extra, which onCreate reads back to fill FriendProfileLayout and wire the conversation,
 * user-info and report actions.
 */
package uni.tanmoApp.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendGetResult;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

import java.util.ArrayList;
import java.util.List;

import uni.tanmoApp.BaseApplication;
import uni.tanmoApp.R;
import uni.tanmoApp.ReportActivity;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

public class FriendProfileActivity extends BaseActivity {
    public static final String TAG = "FriendProfileActivity";
    ChatInfo mChatInfo;
    public static void jumpActivity(JumpParam jumpParam,final String identifier,final ChatInfo mChatInfo){
        // The friend lookup takes a list, so the single identifier is wrapped in one.
        List<String> list = new ArrayList<>();
        list.add(identifier);
        TIMFriendshipManager.getInstance().getFriendList(list, new TIMValueCallBack<List<TIMFriendGetResult>>() {
            @Override
            public void onError(int i, String s) {
                Log.i(TAG,"--------------------获取好友信息失败");
            }
            @Override
            public void onSuccess(List<TIMFriendGetResult> timFriendGetResults) {
                // A null or empty result opens nothing; only the first entry is inspected because
                // just one identifier was queried.
                if(timFriendGetResults!=null&&timFriendGetResults.size()>0){
                    TIMFriendGetResult timFriendGetResult = timFriendGetResults.get(0);
                    // 关系为 0 或 2 时先发起好友申请
                    if(timFriendGetResult.getRelation()==0||
                            timFriendGetResult.getRelation()==2){
                        TIMFriendRequest  request = new TIMFriendRequest(identifier);
                        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
                            @Override
                            public void onError(int i, String s) {
                                Log.i(TAG,"--------------------添加好友失败");
                            }
                            @Override
                            public void onSuccess(TIMFriendResult timFriendResult) {
                                // The page opens only after the friend request succeeds; a failed
                                // request leaves the user where they were, with just a log line.
                                Intent intent = new Intent(BaseApplication.instance(), FriendProfileActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from
                                // the application context rather than an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("content", mChatInfo);
                                BaseApplication.instance().startActivity(intent);
                            }
                        });
                    }else{
                        // Any other relation value skips the request and opens the page at once.
                        Intent intent = new Intent(BaseApplication.instance(), FriendProfileActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("content", mChatInfo);
                        BaseApplication.instance().startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_friend_profile);

        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        // Reads the ChatInfo that jumpActivity stored; the field keeps it for the report button.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("content");
        layout.initData(mChatInfo);
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean info) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(info.getId());

                // The display name falls back from remark to nickname to id. For example, an empty
                // remark with nickname "nick" gives "nick", and when both are empty the id is
                // used.
                String name = info.getId();
                if (!TextUtils.isEmpty(info.getRemark())) {
                    name = info.getRemark();
                } else if (!TextUtils.isEmpty(info.getNickname())){
                    name = info.getNickname();
                }
                chatInfo.setChatName(name);

                // Starts a one-to-one chat screen with the built ChatInfo under the chatInfo key,
                // from the application context, hence the NEW_TASK flag.
                Intent intent = new Intent(BaseApplication.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance().startActivity(intent);
            }
            @Override
            public void onDeleteFriendClick(String id) {
                Toast.makeText(getContext(),"聊天设置页面出错了",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShowUserInfo(ContactItemBean info) {
                // Opens the user info screen with the contact's id and avatar URL.
                UserInfoActivity.jumpActivity(getContext(),info.getId(),info.getAvatarurl());
            }
        });
        layout.getReportBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the peer identified by the id of the ChatInfo passed in the content
                // extra.
                ReportActivity.jumpActivity(FriendProfileActivity.this,mChatInfo.getId());
            }
        });
    }
}
