package com.ixsalix.huixinxuan.base;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalix.huixinxuan.bean.FragmentDataBean;

public class BaseActivity extends AppCompatActivity {

    /**
     * The tab data a fragment declares for its host, which only this package may read.
     */
    protected static FragmentDataBean getFragmentDataBean(BaseFragment fragment) {
        // Reachable because BaseActivity shares BaseFragment's package, where the protected getter
        // is visible.
        return fragment.getFragmentDataBean();
    }
}
