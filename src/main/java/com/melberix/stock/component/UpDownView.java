/*
 * Compound counter control that inflates ui_updown, keeps references to its two image views and
 * its count and unit labels, and adds the inflated view as its only child. setBaseCount stores the
 * base value and writes it into the count label as text.
 */
package com.melberix.stock.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melberix.stock.R;

public class UpDownView extends LinearLayout {

    private View mView;
    private ImageView mJiaImageView;
    private ImageView mJianImageView;
    private TextView mCountTextView;//显示的数量
    private TextView mUnitTextView;//显示的单位

    private int mBaseCount;//显示的最基本的值

    private LayoutInflater mInflater;

    public UpDownView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        init();
    }

    public UpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        // Inflated with a null parent, so layout params from the XML root are not applied before
        // addView.
        mView = mInflater.inflate(R.layout.ui_updown,null);
        mJiaImageView = (ImageView) mView.findViewById(R.id.jiahao);
        mJianImageView = (ImageView) mView.findViewById(R.id.jianhao);
        mCountTextView = (TextView) mView.findViewById(R.id.count);
        mUnitTextView = (TextView) mView.findViewById(R.id.unit);

        addView(mView);
    }

    /**
     * 设置最基本值
     * @param base 最基本值
     */
    public void setBaseCount(int base){
        mBaseCount = base;
        mCountTextView.setText(mBaseCount+"");
    }

    public void setjianClickListener(){
        // Reads the count label back as an int; text that is not a whole number makes parseInt
        // throw NumberFormatException.
        int count = Integer.parseInt(mCountTextView.getText().toString());
    }


}
