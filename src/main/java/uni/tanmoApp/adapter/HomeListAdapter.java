/*
 * Inflates home_list_item rows for a RecyclerView, but getItemCount always returns 0, so no rows
 * are created or bound. onBindViewHolder and homeListItemHolder.bind leave the views unchanged.
 */
package uni.tanmoApp.adapter;

import android.bignerdranch.tanmoapi.model.IndexList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uni.tanmoApp.R;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.homeListItemHolder> {

    @NonNull
    @Override
    public homeListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params without
        // adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);
        return new homeListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull homeListItemHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    class homeListItemHolder extends RecyclerView.ViewHolder {

        public homeListItemHolder(@NonNull View itemView) {
            super(itemView);

        }

        public void bind(final IndexList.resDatingUserVo mediaItem) {


        }
    }


}
