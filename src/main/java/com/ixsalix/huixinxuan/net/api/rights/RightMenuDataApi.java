/*
 * Asks "rights/goods" for the goods of the type set through setVirtualGoodsTypeId, which returns
 * this so the calls chain; RightMenuData wraps the reply's records as GoodsItem entries.
 */
package com.ixsalix.huixinxuan.net.api.rights;

import com.hjq.http.config.IRequestApi;
import com.ixsalix.huixinxuan.net.api.rights.bean.GoodsItem;

import java.util.List;

/**
 * The goods of one type, for the right grid.
 */
public class RightMenuDataApi implements IRequestApi {
    /**
     * Stays null until setVirtualGoodsTypeId is called.
     */
    private String virtualGoodsTypeId;

    @Override
    public String getApi() {
        return "rights/goods";
    }

    public RightMenuDataApi setVirtualGoodsTypeId(String virtualGoodsTypeId) {
        this.virtualGoodsTypeId = virtualGoodsTypeId;
        return this;
    }

    public static class RightMenuData {
        private List<GoodsItem> records;

        public List<GoodsItem> getRecords() {
            return records;
        }
    }
}
