/*
 * A vertical input row that inflates a layout holding an optional left label or icon, an EditText,
 * a clear button, an optional right action icon and an underline, and configures them all from XML
 * attributes in init. The row itself is the EditText's text watcher, its focus listener and the
 * clear button's click listener. As a result, clear-button visibility is recalculated in both
 * afterTextChanged and onFocusChange, each hiding it unless the field has focus and text. Setters
 * pass through to the EditText, and getText returns its trimmed content.
 */
package com.belnovex.boxmanager.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.util.ScreenUtil;

/**
 * 自定义带LEFT文字，下划线的输入框
 */

public class MInput extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Kept for resolving the accent color in onFocusChange.
     */
    private Context mContext;

    private Drawable leftIcon;
    private Drawable clearIcon;
    private String leftText;
    private int leftTextColor = 0;
    private int leftTextSize = 12;
    private int leftTextWidth = 0;

    private int inputType;
    private int textColor = 0;
    private int textSize = 14;
    private String text;
    private String hintText;
    private int hintTextColor;

    private boolean clearable = true;       // 输入框有内容之后，显示清除按钮
    private boolean singleLine = true;

    private boolean withUnderline;          //底部划线
    private int underlineColor;
    private int underlineHeight;
    private int underlineMarginTop;
    private boolean bUnderLineChange;       //底部划线   获得焦点时变色   默认为false

    private boolean bRightAction;            //是否是右侧图标
    private Drawable rightActionIcon;

    private ImageView leftIv;
    private TextView leftTv;
    private ImageView clearIv;
    private ImageView rightActionIv;

    private EditText editText;
    private View underLine;

    public MInput(Context context) {
        super(context);
        init(context, null);
    }

    public MInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every attribute is read and the TypedArray recycled before inflating, so all values are
     * ready when the child views are configured below.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MInput);

        leftIcon = a.getDrawable(R.styleable.MInput_mi_leftIcon);
        clearIcon = a.getDrawable(R.styleable.MInput_mi_clearIcon);
        leftText = a.getString(R.styleable.MInput_mi_leftText);
        hintText = a.getString(R.styleable.MInput_mi_hint);
        text = a.getString(R.styleable.MInput_mi_text);
        clearable = a.getBoolean(R.styleable.MInput_mi_clearable, clearable);
        singleLine = a.getBoolean(R.styleable.MInput_mi_singleLine, singleLine);

        leftTextColor = a.getColor(R.styleable.MInput_mi_leftTextColor, Color.GRAY);
        // Sizes are kept in pixels; the defaults are sp.
        leftTextSize = a.getDimensionPixelOffset(R.styleable.MInput_mi_leftTextSize, ScreenUtil.sp2px(leftTextSize));
        leftTextWidth = a.getDimensionPixelOffset(R.styleable.MInput_mi_leftTextWidth, leftTextWidth);


        hintTextColor = a.getColor(R.styleable.MInput_mi_hintColor, Color.GRAY);
        textColor = a.getColor(R.styleable.MInput_mi_textColor, ContextCompat.getColor(context, R.color.colorTextBlack));
        textSize = a.getDimensionPixelOffset(R.styleable.MInput_mi_textSize, ScreenUtil.sp2px(textSize));

        withUnderline = a.getBoolean(R.styleable.MInput_mi_withUnderline, false);
        underlineColor = a.getColor(R.styleable.MInput_mi_underlineColor, Color.GRAY);
        underlineHeight = a.getDimensionPixelOffset(R.styleable.MInput_mi_underlineHeight, ScreenUtil.dip2px(context, 1));
        bUnderLineChange = a.getBoolean(R.styleable.MInput_mi_underlineFocusChange, false);

        bRightAction = a.getBoolean(R.styleable.MInput_mi_rightAction, false);         //是否显示右侧的图标
        rightActionIcon = a.getDrawable(R.styleable.MInput_mi_rightActionIcon);

        a.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_minput, this);
        setOrientation(LinearLayout.VERTICAL);
        // The container itself can hold focus in touch mode, for example after setText clears
        // focus from the EditText.
        setFocusable(true);
        setFocusableInTouchMode(true);

        leftTv = view.findViewById(R.id.left_text_tv);
        leftIv = view.findViewById(R.id.left_icon_iv);
        editText = view.findViewById(R.id.edittext);
        clearIv = view.findViewById(R.id.clear_iv);
        rightActionIv = view.findViewById(R.id.iv_right_action);
        underLine = view.findViewById(R.id.underline_tv);


        //left
        if (!TextUtils.isEmpty(leftText)) {
            leftTv.setVisibility(VISIBLE);
            leftIv.setVisibility(GONE);
            leftTv.setText(leftText);
            leftTv.setTextColor(leftTextColor);
            // The size is already in pixels, so PX keeps it from being scaled a second time.
            leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            // A width of 0 means the attribute was not given, so the label keeps the width from
            // the layout file.
            if (leftTextWidth != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftTv.getLayoutParams();
                params.width = leftTextWidth;
                leftTv.setLayoutParams(params);
            }
        } else if (leftIcon != null) {
            leftTv.setVisibility(GONE);
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageDrawable(leftIcon);
        } else {
            leftTv.setVisibility(GONE);
            leftIv.setVisibility(GONE);
        }

        //clear btn
        if (clearable && clearIcon != null) {
            clearIv.setImageDrawable(clearIcon);
            clearIv.setOnClickListener(this);
        }

        //edit text
        editText.setText(text);
        editText.setHint(hintText);
        editText.setTextColor(textColor);
        editText.setHintTextColor(hintTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A transparent background removes the EditText's own underline, leaving underLine as the
        // only one.
        editText.setBackgroundResource(android.R.color.transparent);
        editText.setSingleLine(singleLine);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);

        //under line view
        underLine.setVisibility(withUnderline ? VISIBLE : INVISIBLE);
        underLine.setBackgroundColor(underlineColor);
        underLine.getLayoutParams().height = underlineHeight;
        // The right icon appears only when both the flag and a drawable are given;
        // setPasswordDisplayOrNot attaches its click behavior.
        if (bRightAction && rightActionIcon != null) {
            rightActionIv.setVisibility(VISIBLE);
            rightActionIv.setImageDrawable(rightActionIcon);
        }
    }

    /**
     * Replaces the whole input type with masked text; the toggle in setPasswordDisplayOrNot calls
     * this to hide the text again.
     */
    public void password() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    boolean passwordCN;

    public void supportCN_WhenPassword(boolean policy) {
        this.passwordCN = policy;
    }

    /**
     * For TYPE_CLASS_PHONE all filters are replaced by one 11-character limit, dropping any set
     * earlier; other types leave the filters unchanged.
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(11);
            editText.setFilters(new InputFilter[]{lengthfilter});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hidden whenever the field is empty or unfocused; when focused with text it appears only
        // if clearable, otherwise its visibility stays as it was.
        if (s.toString().isEmpty() || !editText.hasFocus()) {
            clearIv.setVisibility(GONE);
            clearIv.setOnClickListener(this);
        } else {
            if(clearable) {
                clearIv.setVisibility(VISIBLE);
                clearIv.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        editText.getText().clear();
    }


    /**
     * 获取Edittext
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取输入的内容
     */
    public String getText() {
        // Leading and trailing spaces are removed, so "  abc " comes back as "abc"; getEditText
        // gives the raw text.
        return editText.getText().toString().trim();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The accent color is used only with mi_underlineFocusChange; otherwise, or on losing
        // focus, the configured underline color returns.
        if (hasFocus && bUnderLineChange) {
            underLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            underLine.setBackgroundColor(underlineColor);
        }
        // Same rule as afterTextChanged, except that a clearable field gaining focus with text
        // shows the button, and losing focus always hides it.
        if (!hasFocus || !clearable || TextUtils.isEmpty(editText.getText().toString())) {
            clearIv.setVisibility(GONE);
        } else {
            clearIv.setVisibility(VISIBLE);
        }
    }


    /**
     * 设置提示词
     */
    public void setHintText(String hintText){
        this.hintText = hintText;
        editText.setHint(hintText);
    }

    /**
     * 设置内容
     */
    public void setText(String text){
        this.editText.setText(text);
        // Clearing focus lets onFocusChange hide the clear button that afterTextChanged may have
        // just shown for a focused field.
        editText.clearFocus();
    }

    public void setHintTextColor(int color){
        this.hintTextColor = color;
        editText.setHintTextColor(hintTextColor);
    }

    /**
     * 设置是否单行
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        this.editText.setSingleLine(singleLine);
    }


    /**
     * 设置输入最大长度
     */
    public void setEditTextMaxlength(int maxLength) {
        // Replaces all existing filters, including the 11-character phone limit from setInputType,
        // with this single limit.
        InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(maxLength);
        this.editText.setFilters(new InputFilter[]{lengthfilter});
    }

    public void setPasswordDisplayOrNot() {
        // The icon's selected state tracks visibility: unselected means hidden, so the first tap
        // shows the text and selects it, and the next tap calls password() and clears the flag.
        rightActionIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.isSelected()){
                    password();
                    v.setSelected(false);
                    // Changing the input type or transformation can move the cursor, so both
                    // branches put it back after the last character.
                    editText.setSelection(editText.getText().toString().length());
                }else {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().toString().length());
                    v.setSelected(true);
                }
            }
        });
    }

    /**
     * 描述：数字和字母键盘监听器，此类用于EditText的密码输入框键盘
     */
    NumberKeyListener pwShowListener = new NumberKeyListener() {
        // 重写此方法，设置自定义键盘中有哪些字符可以被输入
        @Override
        public char[] getAcceptedChars() {
            // Only ASCII letters, digits, underscore and hyphen are accepted; other typed
            // characters are rejected.
            return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".toCharArray();
        }

        // 重写此方法，设置EditText的输入类型
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_TEXT; //密码显示
        }
    };

    /**
     * 描述：数字和字母键盘监听器，此类用于EditText的密码隐藏时的键盘
     */
    NumberKeyListener pwHiddenListener = new NumberKeyListener() {
        // 重写此方法，设置自定义键盘中有哪些字符可以被输入
        @Override
        public char[] getAcceptedChars() {
            return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".toCharArray();
        }

        // 重写此方法，设置EditText的输入类型
        @Override
        public int getInputType() {
            // Reports only the password variation bits with no class, unlike pwShowListener, which
            // reports plain text.
            return InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
    };

}
