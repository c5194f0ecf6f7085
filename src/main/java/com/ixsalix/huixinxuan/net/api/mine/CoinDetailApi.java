/*
 * Asks the "user/coin" endpoint for coin entries; CoinData holds one entry's title, coin amount
 * and time, all as strings, which are filled from the reply and only read back through getters.
 */
package com.ixsalix.huixinxuan.net.api.mine;

import com.hjq.http.config.IRequestApi;

public class CoinDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/coin";
    }

    public static class CoinData {
        private String title;
        private String coin;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getCoin() {
            return coin;
        }

        public String getTime() {
            return time;
        }
    }
}
