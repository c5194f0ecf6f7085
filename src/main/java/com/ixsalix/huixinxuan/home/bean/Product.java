/*
 * Carries one product card's fields as strings, read only through getters; no constructor or
 * setter is declared, and nothing here converts or checks the values.
 */
package com.ixsalix.huixinxuan.home.bean;

/**
 * A product card. origin is "0" tb, "1" tm, "2" pdd; the money fields are decimal strings.
 */
public class Product {
    private String img;
    private String title;
    private String origin;
    private String save_money;
    private String coupon;
    private String market_price;
    private String price;
    private String sales;
    private String link;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSave_money() {
        return save_money;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getLink() {
        return link;
    }
}
