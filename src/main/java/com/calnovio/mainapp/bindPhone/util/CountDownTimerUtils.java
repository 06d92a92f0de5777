/*
 * Runs the resend countdown on a TextView: while ticking it keeps the view unclickable and shows
 * the seconds left, and on finish it restores the prompt text and clickability. isClick mirrors
 * that state for callers.
 */
package com.calnovio.mainapp.bindPhone.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.text.helpers.StringHelper;

/**
 * 重新发送按钮的倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    /**
     * Starts true so the button reads as available before the timer has been started.
     */
    private boolean isClick=true;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }
    public boolean isClick() {
        return isClick;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Remaining time is shown in whole seconds by integer division, e.g. 4,700 ms left
        // displays 4.
        mTextView.setText(StringHelper.newBuilderWithString("重新发送(").append(millisUntilFinished / 1000).append(")").toString());
        mTextView.setTextColor(Color.parseColor("#ffffff"));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());   //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
         mTextView.setText(spannableString);
        isClick = false;
    }
    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#ffffff"));
        isClick = true;
    }
}
