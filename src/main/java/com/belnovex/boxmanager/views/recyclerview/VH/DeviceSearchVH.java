/*
 * Fills one device search result row. The logo is loaded through Glide with a fallback icon. The
 * address, serial and title each go through showText, which hides an empty field and otherwise
 * highlights, via matcherSearchText, every match of the row's local search keyword. A row click
 * passes the bound position and item to the holder's click callback when one is present.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceOptionBean;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceSearchVH extends BaseViewHolder<DeviceOptionBean> {
    @BindView(R.id.ivDeviceLogo) ImageView ivDeviceLogo;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.tvAddr) TextView tvAddr;
    public DeviceSearchVH(ViewGroup parent) {
        super(parent, R.layout.item_device_search);
    }

    @Override
    public void onBindData(final DeviceOptionBean data, final int position) {
        // A non-empty URL shows the fallback icon only if the load fails; an empty or null URL
        // loads the fallback icon directly.
        if(!TextUtils.isEmpty(data.getDeviceImg())){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_hezi);//异常显示该图片
            Glide.with(ivDeviceLogo).load(data.getDeviceImg()).apply(options).into(ivDeviceLogo);
        }else{
            Glide.with(ivDeviceLogo).load(R.mipmap.icon_hezi).into(ivDeviceLogo);
        }
        showText(tvAddr, data.getAddressSet(),data.getLocalSearchKeyWord());
        showText(tvCode,data.getSn(),data.getLocalSearchKeyWord());
        showText(tvName,data.getTitle(),data.getLocalSearchKeyWord());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iClick!=null) iClick.onClick(position,data);
            }
        });
    }
    /**
     * Visibility is set in both branches, so a recycled row whose field was hidden shows it again,
     * and a field whose new text is empty or null is hidden.
     */
    private void showText(TextView tv,String curText,String searchKeyword){
        if(TextUtils.isEmpty(curText)){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            tv.setText(matcherSearchText(curText, searchKeyword));
        }
    }
    /**
     * @param text   原文本
     * @param key    里面包含的关键字
     * @return SpannableString
     */
    public SpannableString matcherSearchText(String text,String key) {
        SpannableString spannableString = new SpannableString(text);
        if(TextUtils.isEmpty(key)) return spannableString;
        // Quoting makes the keyword match literally and case-sensitively, so "A.1" matches only
        // "A.1" and not "AB1".
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()){
            int start = matcher.start();
            int end = matcher.end();
            // A new span is made per match, because setting the same span object again would only
            // move it; for "abab" with key "ab" the styled ranges are 0–2 and 2–4.
            spannableString.setSpan(new TextAppearanceSpan(mContext,R.style.style_color_primary),
                    start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
