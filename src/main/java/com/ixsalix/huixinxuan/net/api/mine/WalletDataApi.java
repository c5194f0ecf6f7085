/*
 * Asks "user/wallet" for the wallet; WalletData keeps coinMoney, rebate, coin and futureRebate as
 * strings, so no number parsing or rounding happens here, and each value is only read back through
 * its getter.
 */
package com.ixsalix.huixinxuan.net.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * The wallet figures, as the texts to show.
 */
public class WalletDataApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/wallet";
    }

    public static class WalletData {
        private String coinMoney;
        private String rebate;
        private String coin;
        private String futureRebate;

        public String getCoinMoney() {
            return coinMoney;
        }

        public String getRebate() {
            return rebate;
        }

        public String getCoin() {
            return coin;
        }

        public String getFutureRebate() {
            return futureRebate;
        }
    }
}
