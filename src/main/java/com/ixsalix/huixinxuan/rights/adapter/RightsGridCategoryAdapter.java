package com.ixsalix.huixinxuan.rights.adapter;

import com.ixsalix.huixinxuan.bean.GridCategoryDataBean;

import java.util.List;

/**
 * The category grids: the same cells as the right item grid, filled through setData.
 */
public class RightsGridCategoryAdapter extends RightItemAdapter {

    /**
     * No list is passed in; the cells come only from setData.
     */
    public RightsGridCategoryAdapter() {
        super(null);
    }

    public void setData(List<GridCategoryDataBean> gridCategoryDataBeans) {
        setGridCategoryDataBeanList(gridCategoryDataBeans);
    }
}
