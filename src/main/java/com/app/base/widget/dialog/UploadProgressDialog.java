/*
 * A non-cancelable upload progress dialog. Title and content are given at construction and bound
 * in onCreate. Afterwards setProgress and setProgressInfo update the bar and title, and clicks on
 * the cancel text go to the caller's CancelListener.
 */
package com.app.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.base.R;

public class UploadProgressDialog extends AlertDialog {

    private ProgressBar progressBar;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancelUpload;

    private String mTitle;
    private String mContent;
    /**
     * May be null, in which case a click on the cancel text does nothing.
     */
    private CancelListener onCancelListener;

    public UploadProgressDialog(Context context, String title, String content, CancelListener listener) {
        super(context);
        mTitle = title;
        mContent = content;
        this.onCancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_upload_dialog);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        progressBar = findViewById(R.id.progressBar);
        tvCancelUpload = findViewById(R.id.tvCancelUpload);

        tvTitle.setText(mTitle);
        tvContent.setText(mContent);

        tvCancelUpload.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });

        // Back presses and outside touches cannot close the dialog; onCancel does not dismiss it
        // either, so the caller must do that.
        setCancelable(false);
    }

    // 设置进度条的当前进度
    public void setProgress(int progress) {
        // The views exist only after onCreate, which runs on the first show, so call the progress
        // setters after show().
        progressBar.setProgress(progress);
    }

    public void setProgressInfo(int progress, String info) {
        progressBar.setProgress(progress);
        // A null or empty info keeps the current title, while the progress is updated either way.
        if (!TextUtils.isEmpty(info)) {
            tvTitle.setText(info);
        }
    }

    // 进度条的cancel监听
    public interface CancelListener {

        void onCancel();

    }
}
