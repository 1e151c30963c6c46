/*
 * A menu row of an icon and a label. init inflates the layout into this LinearLayout, looks up
 * both children, then applies the optional miv_text and miv_icon attributes. The setters and
 * getText then act directly on those children, so getText returns whatever the label currently
 * shows.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovex.boxmanager.R;

public class MenuItemView extends LinearLayout {


    private TextView mTvText;
    private ImageView mIvIcon;

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating must come first, since findViewById searches the children it adds.
        View.inflate(context, R.layout.layout_menu_item, this);
        mTvText = findViewById(R.id.tv_text);
        mIvIcon = findViewById(R.id.iv_icon);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        String text = typedArray.getString(R.styleable.MenuItemView_miv_text);
        // -1 marks a missing icon attribute, in which case the layout's own image is kept.
        int iconResId = typedArray.getResourceId(R.styleable.MenuItemView_miv_icon, -1);
        // A missing or empty miv_text leaves the label's text from the layout unchanged.
        if (text != null && !TextUtils.isEmpty(text)) {
            mTvText.setText(text);
        }
        if (iconResId != -1) {
            mIvIcon.setImageResource(iconResId);
        }
        typedArray.recycle();
    }

    public void setImageResource(int resId) {
        mIvIcon.setImageResource(resId);
    }

    public void setText(@StringRes int resId) {
        mTvText.setText(resId);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    /**
     * Reads the label live, so it reflects setText calls and not just the XML value.
     */
    public String getText() {
        return mTvText.getText().toString();
    }



}
