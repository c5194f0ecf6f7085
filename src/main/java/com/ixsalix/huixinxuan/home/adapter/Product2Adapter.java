/*
 * Binds a list of products into grid cells. The list comes from the constructor or from
 * setProductList, which swaps the reference and redraws every row. Each view holder sizes its
 * image square from the GridLayoutManager when it is created. bindData fills the cell with a
 * badge-prefixed title, an optional rebate and coupon, a struck-through market price, the price
 * and the sales count. Clicks on a cell are passed to the listener with that cell's product.
 */
package com.ixsalix.huixinxuan.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.home.bean.Product;
import com.ixsalix.huixinxuan.listener.OnGoodsClickListener;
import com.ixsalix.huixinxuan.utils.DensityUtil;
import com.ixsalix.huixinxuan.utils.RoundRadiusTransform;

import java.math.BigDecimal;
import java.util.List;

public class Product2Adapter extends RecyclerView.Adapter<Product2Adapter.Product2ViewHolder> {
    private OnGoodsClickListener onGoodsClickListener;
    private List<Product> productList;
    private Context mContext;
    private GridLayoutManager glm;

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    public Product2Adapter(Context ctx, GridLayoutManager glm, List<Product> productList) {
        this.mContext = ctx;
        this.glm = glm;
        this.productList = productList;
    }

    /**
     * Replaces the whole list without diffing, so every visible cell is rebound.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Product2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Product2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item2_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Product2ViewHolder holder, int position) {
        holder.bindData(this.productList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return productList != null ? productList.size() : 0;
    }


    public class Product2ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView product_logo;
        TextView product_title, tv_back_price, product_coupon, product_price, product_price_small, tv_sale_count;
        LinearLayout ll_back;

        public Product2ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            product_logo = itemView.findViewById(R.id.product_logo);
            product_title = itemView.findViewById(R.id.product_title);
            tv_back_price = itemView.findViewById(R.id.tv_back_price);
            product_coupon = itemView.findViewById(R.id.product_coupon);
            product_price = itemView.findViewById(R.id.product_price);
            product_price_small = itemView.findViewById(R.id.product_price_small);
            tv_sale_count = itemView.findViewById(R.id.tv_sale_count);
            ll_back = itemView.findViewById(R.id.ll_back);
            ViewGroup.LayoutParams params = product_logo.getLayoutParams();
            // Cell side equals the manager's width less 10dp on each side, split across spans; at
            // 1080px wide, 3px per dp and 2 spans that is (1080 - 60) / 2 = 510px. It is set once
            // per holder, so a recycled holder keeps the size from when it was created.
            params.height = (glm.getWidth() - DensityUtil.dip2px(mContext, 10) * 2) / glm.getSpanCount();
            params.width = params.height;
            product_logo.setLayoutParams(params);
        }

        private void bindData(final Product product) {
            // The listener field is read at click time, so setting it after binding still works,
            // and a null listener ignores the click.
            rootView.setOnClickListener(v -> {
                if (onGoodsClickListener != null) onGoodsClickListener.onItemClick(product);
            });
            // A new 10dp-radius transform is made on each bind; of the four corner flags only the
            // first two are set.
            RoundRadiusTransform ro = new RoundRadiusTransform(DensityUtil.dip2px(mContext, 10));
            ro.setNeedCorner(true, true, false, false);
            Glide.with(rootView).load(product.getImg()).apply(RequestOptions.bitmapTransform(ro)).into(product_logo);

            // The first space is covered by the badge image below, and the second keeps the badge
            // apart from the title text.
            String text = "  " + product.getTitle();
            SpannableString spannableString = new SpannableString(text);
            Drawable drawable = null;
            // Origin codes 0, 1 and 2 each pick a badge drawable; its bounds are raw pixels, not
            // converted from dp, and the code 2 badge is wider.
            if (product.getOrigin().equals("0")) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.text_tb);
                drawable.setBounds(0, 0, 67, 36);
            } else if (product.getOrigin().equals("1")) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.text_tm);
                drawable.setBounds(0, 0, 67, 36);
            } else if (product.getOrigin().equals("2")) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.text_pdd);
                drawable.setBounds(0, 0, 88, 36);
            }
            // With an unknown origin the title is set without a badge.
            if (drawable != null) {
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            product_title.setText(spannableString);
            // The rebate row shows only for a strictly positive amount, so "0" or "-0.5" hide it;
            // a string BigDecimal cannot parse throws NumberFormatException.
            if (product.getSave_money() != null) {
                BigDecimal bigMoney = new BigDecimal(product.getSave_money());
                if (bigMoney.signum() == 1) {
                    ll_back.setVisibility(View.VISIBLE);
                    tv_back_price.setText(product.getSave_money());
                } else {
                    // Each branch sets visibility explicitly because holders are reused, and a row
                    // shown for one product would otherwise stay visible for the next.
                    ll_back.setVisibility(View.GONE);
                }
            } else {
                ll_back.setVisibility(View.GONE);
            }
            if (product.getCoupon() == null) {
                product_coupon.setVisibility(View.GONE);
            } else {
                // Made visible again here for the same reuse reason; a coupon of 5 reads "5元券".
                product_coupon.setVisibility(View.VISIBLE);
                product_coupon.setText(product.getCoupon() + "元券");
            }
            product_price_small.setText("￥" + product.getMarket_price());
            // ORing keeps the view's other paint flags while adding the strike-through line over
            // the market price.
            product_price_small.setPaintFlags(product_price_small.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            product_price.setText(product.getPrice());
            tv_sale_count.setText("已售 " + product.getSales());
        }
    }
}
