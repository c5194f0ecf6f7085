/*
 * Lists category items, each with a Glide-loaded image, a title, a subtitle and an optional corner
 * tag, and passes taps to a listener. Data comes in through setGridCategoryDataBeanList, which
 * keeps the list by reference and redraws every row. Each click reads the listener field when the
 * tap happens, so a listener set after binding still receives taps.
 */
package com.ixsalix.huixinxuan.rights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.bean.GridCategoryDataBean;

import java.util.List;

public class RightItemAdapter extends RecyclerView.Adapter<RightItemAdapter.RightItemViewHolder> {
    private Context mContext;
    /**
     * Null until the setter is called; getItemCount returns 0 in that state, so nothing is bound.
     */
    private List<GridCategoryDataBean> gridCategoryDataBeanList;

    public interface OnItemClickListener{
        void onItemClick(GridCategoryDataBean gridCategoryDataBean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RightItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setGridCategoryDataBeanList(List<GridCategoryDataBean> gridCategoryDataBeanList) {
        this.gridCategoryDataBeanList = gridCategoryDataBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RightItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RightItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rights_right_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RightItemViewHolder holder, int position) {
        // Each position's bean is handed to its holder, which sets all of that row's views.
        holder.bindData(gridCategoryDataBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return gridCategoryDataBeanList != null ? gridCategoryDataBeanList.size() : 0;
    }

    public class RightItemViewHolder extends RecyclerView.ViewHolder{

        View rootView;
        ImageView iv_icon;
        TextView tv_top_right, tv_name, tv_desc;

        public RightItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_top_right = itemView.findViewById(R.id.tv_top_right);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }

        public void bindData(GridCategoryDataBean gridCategoryDataBean){
            // Glide.with(rootView) ties the load to the view's lifecycle, and into() replaces any
            // earlier load still pending on this recycled ImageView.
            Glide.with(rootView).load(gridCategoryDataBean.getImg()).into(iv_icon);
            tv_name.setText(gridCategoryDataBean.getTitle());
            tv_desc.setText(gridCategoryDataBean.getSecondTitle());
            // A null or empty tag hides the corner label. Both branches set visibility so that a
            // recycled row does not keep a previous item's tag.
            if(gridCategoryDataBean.getTag()!=null && !gridCategoryDataBean.getTag().equals("")){
                tv_top_right.setVisibility(View.VISIBLE);
                tv_top_right.setText(gridCategoryDataBean.getTag());
            }else{
                tv_top_right.setVisibility(View.GONE);
            }

            // With no listener set, taps do nothing.
            rootView.setOnClickListener(view -> {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(gridCategoryDataBean);
                }
            });
        }
    }

}
