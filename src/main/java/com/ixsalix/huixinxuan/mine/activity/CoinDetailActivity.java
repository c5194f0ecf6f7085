/*
 * Builds a ListView in code as the whole screen and requests the coin records once in onCreate. On
 * success it turns each record into one line of text for a plain ArrayAdapter; on failure it only
 * shows the error message.
 */
package com.ixsalix.huixinxuan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.net.api.mine.CoinDetailApi;
import com.ixsalix.huixinxuan.net.bean.HttpData;
import com.ixsalix.huixinxuan.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's coin records, one line each.
 */
public class CoinDetailActivity extends BaseActivity {

    public static void startCoinDetailActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, CoinDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lv_coin = new ListView(this);
        setContentView(lv_coin);
        // The request is tied to this activity through EasyHttp.get(this), and the list stays
        // empty until the reply returns.
        EasyHttp.get(this).api(new CoinDetailApi()).request(new OnHttpListener<HttpData<List<CoinDetailApi.CoinData>>>() {
            @Override
            public void onSucceed(HttpData<List<CoinDetailApi.CoinData>> result) {
                List<String> lines = new ArrayList<>();
                // A null data list gives an empty adapter rather than an exception.
                if (result.getData() != null) {
                    for (CoinDetailApi.CoinData coinData : result.getData()) {
                        // Two spaces separate the fields; for example, a record with title T, coin
                        // 5 and time X reads "T  5  X".
                        lines.add(coinData.getTitle() + "  " + coinData.getCoin() + "  " + coinData.getTime());
                    }
                }
                // Each success sets a new adapter, which replaces any earlier list.
                lv_coin.setAdapter(new ArrayAdapter<>(CoinDetailActivity.this, android.R.layout.simple_list_item_1, lines));
            }

            @Override
            public void onFail(Exception e) {
                XToastUtils.toast(e.getMessage());
            }
        });
    }
}
