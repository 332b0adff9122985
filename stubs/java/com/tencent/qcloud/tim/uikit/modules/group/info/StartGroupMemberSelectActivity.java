// Stands in for TUIKit (Tencent IM UI kit): picks a member of a group to mention. Members are the
// users who wrote in the group's conversation; the pick comes back with result code 3.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class StartGroupMemberSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo info = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        final List<String> members = new ArrayList<>();
        if (info != null) {
            for (V2TIMMessage msg : V2TIMManager.getMessageManager().getHistoryMessageList(info.getId())) {
                if (!members.contains(msg.getSender())) {
                    members.add(msg.getSender());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra("user_id_select", members.get(position));
            result.putExtra("user_namecard_select", members.get(position));
            setResult(3, result);
            finish();
        });
        setContentView(list);
    }
}
