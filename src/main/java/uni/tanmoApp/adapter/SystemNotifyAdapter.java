/*
 * Lists system notifications. setData replaces the rows and redraws them all, while appendData
 * adds a page at the end and announces only the inserted range. Each row shows the title, the
 * formatted creation time and a shortened body, and tapping a row opens the detail screen with the
 * full text.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.model.BaseSysMsgGetList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uni.tanmoApp.R;
import uni.tanmoApp.SystemNotifyDetailActivity;
import uni.tanmoApp.util.DateTime;
import uni.tanmoApp.util.JumpParam;

/**
 * 系统通知adapter
 */
public class SystemNotifyAdapter extends RecyclerView.Adapter<SystemNotifyAdapter.SystemNotifyHolder> {
    public final static String TAG = "SystemNotifyAdapter";
    private List<BaseSysMsgGetList.resRows> data;
    private JumpParam mJumpParam;

    public SystemNotifyAdapter(JumpParam mJumpParam) {
        this.mJumpParam = mJumpParam;
    }


    /**
     * Keeps the caller's list itself, so later appendData calls grow that same list.
     */
    public void setData(List<BaseSysMsgGetList.resRows> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void appendData(List<BaseSysMsgGetList.resRows> data) {

        // Needs a prior setData with a non-null list. Example: 10 rows plus 5 new ones insert
        // positions 10 to 14.
        int positionStart = this.data.size();
        this.data.addAll(positionStart, data);

        notifyItemRangeInserted(positionStart, data.size());

    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_system_notify_item, parent, false);

        return new SystemNotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        BaseSysMsgGetList.resRows media_item = data.get(position);
        holder.bind(media_item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }


    class SystemNotifyHolder extends RecyclerView.ViewHolder {

        View rootView;

        TextView mNotifyTitle;
        TextView mNotifyTime;
        TextView mNotifyDetail;

        public SystemNotifyHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mNotifyTitle = itemView.findViewById(R.id.notify_title);
            mNotifyTime = itemView.findViewById(R.id.notify_time);
            mNotifyDetail = itemView.findViewById(R.id.notify_detail);
        }

        public void bind(final BaseSysMsgGetList.resRows msgItem) {

            mNotifyTitle.setText(msgItem.sysMsgTitle);
            mNotifyTime.setText(DateTime.getTimeString(msgItem.crtTime));
            String sysMsgInfo = msgItem.sysMsgInfo;
            if (sysMsgInfo != null) {
                // 内容过长,截取部分
                if (sysMsgInfo.length() > 20) {
                    sysMsgInfo = sysMsgInfo.substring(0, 19) + "...";
                }
                mNotifyDetail.setText(sysMsgInfo);
            } else {
                // Clears the text so a recycled row does not keep the previous body.
                mNotifyDetail.setText("");
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets the full, untruncated body.
                    SystemNotifyDetailActivity.jumpActivity(mJumpParam, msgItem.sysMsgTitle, msgItem.sysMsgInfo);
                }
            });
        }
    }

}
