/*
 * A single callback that receives the Product that was tapped.
 */
package com.ixsalix.huixinxuan.listener;

import com.ixsalix.huixinxuan.home.bean.Product;

public interface OnGoodsClickListener {
    void onItemClick(Product product);
}
