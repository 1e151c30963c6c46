// Stand-in for Alibaba Baichuan's AlibcTrade (not served by the registry): opens a shop or item page
// by its URL in whatever app handles it (an ACTION_VIEW intent), instead of the Taobao app.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AlibcTrade {

    public static void openByUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
