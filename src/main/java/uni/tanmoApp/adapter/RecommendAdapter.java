/*
 * Binds a list of same-city recommended users into small tiles, each with an avatar, age and
 * shortened nickname. setData swaps in the whole list and redraws everything. getItemCount treats
 * a null list as empty. Each tile opens the user's profile when tapped, and the JumpParam supplies
 * the Context used for both image loading and navigation.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.model.SameCityRecommend;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import uni.tanmoApp.R;
import uni.tanmoApp.UserInfoActivity;
import uni.tanmoApp.util.JumpParam;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
    private List<SameCityRecommend.resList> data;
    JumpParam mJumpParam;

    /**
     * 64dp converted to pixels once, when the class loads; Glide decodes avatars at this size
     * rather than at full resolution.
     */
    private static final int PIC_SIZE = QMUIDisplayHelper.dpToPx(64);

    public RecommendAdapter(JumpParam JumpParam) {
        mJumpParam = JumpParam;
    }

    /**
     * Keeps the caller's list reference and redraws all rows; a null list is allowed and shows
     * nothing.
     */
    public void setData(List<SameCityRecommend.resList> list) {
        this.data = list;

        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recom_item, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecommendViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private QMUILinearLayout photoPart;
        private ImageView photoImg;
        private TextView itemName;
        private TextView age;
        private SameCityRecommend.resList mediaItem;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            photoPart = (QMUILinearLayout) itemView.findViewById(R.id.recommend_icon);
            photoImg = (ImageView) itemView.findViewById(R.id.recommend_icon_img);
            age = (TextView) itemView.findViewById(R.id.recommend_icon_age);
            itemName = (TextView) itemView.findViewById(R.id.recommend_name);
            photoPart.setRadius(-2);
        }

        public void bind(@NotNull SameCityRecommend.resList mediaItem) {
            this.mediaItem = mediaItem;

            // Grey fill shown behind the image while it loads, or when it has been cleared because
            // there is no avatar path.
            photoImg.setBackgroundColor(Color.parseColor("#FFDCDCDC"));

            if (mediaItem.headPicUrl != null) {
                Glide.with(mJumpParam.getContext()).load("http://oss.media-host.example/" + mediaItem.headPicUrl)
                        .placeholder(R.mipmap.icon_placeholder)
                        .override(PIC_SIZE, PIC_SIZE)
                        .into(photoImg);
            } else {
                Glide.with(mJumpParam.getContext()).clear(photoImg);
            }

            age.setText(mediaItem.age + "岁");

            String name = mediaItem.nickName;
            // Names longer than 4 characters are cut to their first 3 plus "...": a 5-character
            // name shows 3 characters and the dots, while a 4-character name is shown whole.
            if (name.length() > 4) {
                name = mediaItem.nickName.substring(0, 3) + "...";
            }
            itemName.setText(name);

            // The listener is replaced on each bind, so a recycled tile opens the profile of the
            // item it currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.jumpActivity(mJumpParam.getContext(), mediaItem.usercode, mediaItem.headPicUrl);
                }
            });
        }
    }
}
