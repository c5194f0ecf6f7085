/*
 * Backs a single-choice category menu whose selection state lives in the LeftMenuDataBean flags
 * themselves. A row click or setChoose clears every bean's flag, sets one, and redraws all rows,
 * so each row's colours and tags are recomputed from the flags. The list is shared by reference
 * with whoever passed it to setData and is returned as-is by getLeftMenuDataBeans. An unselected
 * row next to the selected one shows a tag image on the side facing it.
 */
package com.ixsalix.huixinxuan.rights.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.rights.bean.LeftMenuDataBean;

import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter<LeftMenuAdapter.LeftMenuViewHolder> {

    /**
     * Held by reference, not copied, and null until setData; getItemCount reports 0 while it is
     * null.
     */
    private List<LeftMenuDataBean> leftMenuDataBeans;
    private OnItemClickListener onItemClickListener;

    public List<LeftMenuDataBean> getLeftMenuDataBeans() {
        return leftMenuDataBeans;
    }

    public interface OnItemClickListener {
        /**
         * The position is the one captured when the row was last bound.
         */
        void onItemClick(LeftMenuDataBean leftMenuDataBean,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds every row, which also refreshes the neighbour tags.
     */
    public void setData(List<LeftMenuDataBean> leftMenuDataBeans) {
        this.leftMenuDataBeans = leftMenuDataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeftMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeftMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rights_item_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeftMenuViewHolder leftMenuViewHolder, int position) {
        // The position is passed along because bindData checks the rows directly above and below.
        leftMenuViewHolder.bindData(leftMenuDataBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return leftMenuDataBeans != null ? leftMenuDataBeans.size() : 0;
    }

    public class LeftMenuViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView tv_type;
        ImageView iv_choose, iv_top_tag, iv_bottom_tag;

        public LeftMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_choose = itemView.findViewById(R.id.iv_choose);
            iv_top_tag = itemView.findViewById(R.id.iv_top_tag);
            iv_bottom_tag = itemView.findViewById(R.id.iv_bottom_tag);
        }

        public void bindData(LeftMenuDataBean leftMenuDataBean, int position) {
            tv_type.setText(leftMenuDataBean.getTitle());
            // Every view is set in both branches because recycled holders keep the state of the
            // row they showed before.
            if (leftMenuDataBean.isSelected()) {
                tv_type.setTextColor(Color.parseColor("#F42B22"));
                iv_top_tag.setVisibility(View.GONE);
                iv_bottom_tag.setVisibility(View.GONE);
                tv_type.setBackgroundColor(Color.WHITE);
                iv_choose.setVisibility(View.VISIBLE);
            }else{
                tv_type.setTextColor(Color.parseColor("#333333"));
                tv_type.setBackgroundColor(Color.parseColor("#f2f2f2"));
                iv_choose.setVisibility(View.GONE);
                iv_top_tag.setVisibility(View.GONE);
                iv_bottom_tag.setVisibility(View.GONE);

                // mark the edge next to the selected neighbour
                int top = position-1;
                // Worked example: with item 3 selected, row 2 shows its bottom tag and row 4 its
                // top tag. For row 0, top is -1, so that check is skipped.
                if(top>=0 && leftMenuDataBeans.get(top).isSelected()){
                    iv_top_tag.setVisibility(View.VISIBLE);
                }

                int bottom = position+1;
                // For the last row, bottom equals the item count, so the lookup is skipped and
                // cannot go out of range.
                if(bottom<getItemCount() && leftMenuDataBeans.get(bottom).isSelected()){
                    iv_bottom_tag.setVisibility(View.VISIBLE);
                }
            }
            // A click on an unselected row moves the selection and redraws the whole list so the
            // old and new neighbours update. The listener fires on every click, including on the
            // row already selected.
            rootView.setOnClickListener(v -> {
                if (!leftMenuDataBean.isSelected()) {
                    for (LeftMenuDataBean bean : leftMenuDataBeans) {
                        bean.setSelected(false);
                    }
                    leftMenuDataBean.setSelected(true);
                    notifyDataSetChanged();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(leftMenuDataBean,position);
                }
            });
        }
    }

    /**
     * Requires setData to have been called and position to be within the list; otherwise the loop
     * or get throws. It changes the selection without notifying the click listener.
     */
    public final void setChoose(int position) {
        for (LeftMenuDataBean bean : leftMenuDataBeans) {
            bean.setSelected(false);
        }
        leftMenuDataBeans.get(position).setSelected(true);
        notifyDataSetChanged();
    }


}
