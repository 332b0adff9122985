/*
 * Renders a user's posts as a timeline. Each row shows a formatted time, the text and a float
 * layout of rounded thumbnails built in code on every bind. Thumbnails are removed on rebind and
 * on recycle, so they do not pile up. The first row's top timeline segment is made transparent,
 * and other rows restore the background captured from the layout.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.model.GetInfo;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

import uni.tanmoApp.PhotoViewerActivity;
import uni.tanmoApp.R;
import uni.tanmoApp.util.DateTime;

public class UserInfoListAdapter extends RecyclerView.Adapter<UserInfoListAdapter.UserInfoListViewHolder> {

    private Context mContext;

    public UserInfoListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    List<GetInfo.resBaseUserDynamic> data;

    @Override
    public UserInfoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_detail_news_list_item, parent, false);

        return new UserInfoListViewHolder(view);
    }

    public void setData(List<GetInfo.resBaseUserDynamic> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(UserInfoListViewHolder holder, int position) {

        // The position is passed so the first row can hide its upper timeline segment.
        holder.bind(data.get(position), position);

    }

    @Override
    public void onViewRecycled(UserInfoListViewHolder holder) {
        if (holder != null) {
            // Drops the thumbnail views of a row leaving the screen.
            holder.clear();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class UserInfoListViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView itemTime;
        private TextView itemText;
        private QMUIFloatLayout itemImgs;
        private GetInfo.resBaseUserDynamic mediaItem;
        private View mTimeLineTop;
        /**
         * Captured once per holder so each bind can make a fresh copy of the layout's background,
         * which the row-0 case overwrites with a color.
         */
        private Drawable.ConstantState mTimeLineTopBackground;

        public UserInfoListViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.itemTime = itemView.findViewById(R.id.news_time);
            this.itemText = itemView.findViewById(R.id.news_text);
            this.itemImgs = itemView.findViewById(R.id.news_imgs);


            this.mTimeLineTop = itemView.findViewById(R.id.time_line_top);
            Drawable timeLineTopBackground = this.mTimeLineTop.getBackground();
            // Stays null if the layout sets no background, and then later rows restore no
            // background.
            this.mTimeLineTopBackground = timeLineTopBackground != null ? timeLineTopBackground.getConstantState() : null;

        }

        public void bind(final GetInfo.resBaseUserDynamic mediaItem, int position) {
            this.mediaItem = mediaItem;
            // 重新绑定时先移除上次添加的图片
            itemImgs.removeAllViews();
            //加载数据
            this.itemTime.setText(DateTime.getTimeString(mediaItem.crtTime));
            this.itemText.setText(mediaItem.dynamicContent);

            //图片
            if (mediaItem.picUrlList != null) {
                for (int i = 0; i < mediaItem.picUrlList.size(); i++) {
                    final int currentPosition = i;
                    final String picUrl = mediaItem.picUrlList.get(i);

                    QMUIRadiusImageView2 imageView = new QMUIRadiusImageView2(mContext);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(Color.parseColor("#FFDCDCDC"));

                    int size = 140;
                    // One picture is shown at 140 dp; several are shown at 90 dp each.
                    if (mediaItem.picUrlList.size() > 1) {
                        size = 90;
                    }
                    int imgSize = QMUIDisplayHelper.dpToPx(size);
                    //RelativeLayout的LayoutParams
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
                    imageView.setLayoutParams(layoutParams);

                    //圆角
                    imageView.setRadius(QMUIDisplayHelper.dpToPx(5));

                    //图片加载
                    if (picUrl != null) {
                        Glide.with(mContext)
                                .load("http://oss.photos.example/" + picUrl)
                                .placeholder(R.mipmap.icon_placeholder)
                                .into(imageView);
                    }

                    //点击事件
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the viewer on the whole list at the tapped index; each
                            // iteration captures its own currentPosition.
                            PhotoViewerActivity.jumpActivity(mContext, mediaItem.picUrlList.toArray(new String[mediaItem.picUrlList.size()]), currentPosition);
                        }
                    });

                    itemImgs.addView(imageView);
                }
            }

            if (position == 0) {
                // #00ffffff has alpha 0, so the line above the first entry is invisible.
                this.mTimeLineTop.setBackgroundColor(Color.parseColor("#00ffffff"));

            } else {
                // Rows after the first get a new drawable from the saved state, undoing the
                // transparency if this holder was used for row 0 before.
                this.mTimeLineTop.setBackground(mTimeLineTopBackground != null ? mTimeLineTopBackground.newDrawable() : null);
            }
        }

        public void clear() {
            itemImgs.removeAllViews();
        }
    }
}
