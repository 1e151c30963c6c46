package com.belnovex.boxmanager.util;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.belnovex.boxmanager.activity.BaseActivity;

/**
 * 打开淘宝店铺（阿里百川）
 */
public class TaobaoUtil {
    public static final String SHOP_URL = "https://shop.example/";

    public static void gotoShop(BaseActivity activity) {
        AlibcTrade.openByUrl(activity, SHOP_URL);
    }
}
