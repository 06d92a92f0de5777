/*
 * Draws a player's bottom control bar (play button, seek bar, times, full-screen button), a thin
 * bottom progress bar and a loading spinner, and keeps them in step with a player reached through
 * the library's ControlWrapper. The wrapper pushes state into the view through attach,
 * onPlayStateChanged, onPlayerStateChanged, onVisibilityChanged and setProgress. Clicks and
 * seek-bar drags call back into the wrapper. Several flags carry state between these callbacks:
 * completed, tracking and lastPosition, plus the visibility flags. Host code sets options through
 * the setters and hears events through PlayerControlListener. Until attach has run, clicks, seeks
 * and progress start-up do nothing.
 */
package com.app.base.player.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.base.R;
import com.wangnan.library.util.DimensionUtil;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoPlayerControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper controlWrapper;

    /**
     * Set when a play state of 0 or 5 arrives, cleared by state 3 or by a replay click, so the
     * play button can tell replay apart from toggle.
     */
    private boolean completed = false;

    private PlayerControlListener listener;//监听事件

    private ImageView fullScreenButton;//全屏按钮
    private ImageView playButton;//播放按钮
    private LinearLayout bottomContainer;//底部控制条
    private View bottomContainerBg;//底部控制条背景
    private SeekBar seekBar;//进度条
    private TextView totalTimeView;//总播放时间
    private TextView currTimeView;//当前播放时间
    /**
     * Remembered so later visibility and play-state changes can reapply it, not just
     * setBottomBarVisible.
     */
    private boolean bottomBarVisible = true;//是否显示控制条

    private ProgressBar bottomProgressBar;
    /**
     * When true, the thin bottom bar stands in for the hidden control bar; when false, it is never
     * made visible here.
     */
    private boolean showBottomProgress = true;//是否显示底部播放进度条
    //详情，其他综合容器
    private FrameLayout detailOtherRoot;

    private ProgressBar loadingBar;
    /**
     * Gates whether buffering states show the spinner and whether setProgress hides it again.
     */
    private boolean showLoading=false;
    /**
     * Position from the last setProgress call that had a positive duration; used to detect that
     * playback has moved past a buffering stall, and reported by play state -1.
     */
    private int lastPosition=0;

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * The whole view starts GONE and only becomes visible when play state 3 arrives; all child
     * lookups assume the inflated layout contains every id used below.
     */
    public VideoPlayerControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.app_base_view_video_player_control, this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        bottomContainerBg = findViewById(R.id.bottom_container_bg);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        detailOtherRoot = findViewById(R.id.player_detail_other_root);
        loadingBar = findViewById(R.id.loading);
        // On API 22 and below the seek bar's existing LayoutParams object is changed in place to
        // wrap its content height.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams lp = seekBar.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Used when inflated from XML; builds exactly the same views and listeners as the context-only
     * constructor.
     */
    public VideoPlayerControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.app_base_view_video_player_control, this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        bottomContainerBg = findViewById(R.id.bottom_container_bg);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        detailOtherRoot = findViewById(R.id.player_detail_other_root);
        loadingBar = findViewById(R.id.loading);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams lp = seekBar.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Storing the wrapper must come first, since show() may call back into this view.
        this.controlWrapper = controlWrapper;
        controlWrapper.show();
    }

    /**
     * Sets the control bar's bottom margin in pixels; it does nothing when the bar is not laid out
     * in a FrameLayout.
     */
    public void setBottomMargin(int i) {
        if (this.bottomContainer == null || !(this.bottomContainer.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        ((FrameLayout.LayoutParams) this.bottomContainer.getLayoutParams()).bottomMargin = i;
    }

    public void setListener(PlayerControlListener playerControlListener) {
        this.listener = playerControlListener;
    }


    /**
     * Applies at once and is also stored, because later visibility callbacks re-derive the bar's
     * visibility from this flag.
     */
    public void setBottomBarVisible(boolean visible) {
        this.bottomBarVisible = visible;
        if (this.bottomContainer != null) {
            this.bottomContainer.setVisibility(visible ? VISIBLE : GONE);
            bottomContainerBg.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Only stores the flag; it takes effect on the next visibility or play-state change.
     */
    public void setShowBottomProgress(boolean show) {
        this.showBottomProgress = show;
    }

    public void setFullScreenButtonVisible(boolean visible) {
        if (fullScreenButton != null) {
            fullScreenButton.setVisibility(visible ? VISIBLE : GONE);
        }
        // Hiding the button gives the total-time label a 15 dp right margin so it does not touch
        // the edge.
        if (!visible && totalTimeView != null && totalTimeView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) totalTimeView.getLayoutParams()).rightMargin = DimensionUtil.dp2px(getContext(), 15);
        }
    }

    //全屏切换
    public void toggleFullScreen() {
        // Looks up the hosting Activity from the context; any exception from the toggle is
        // swallowed so a failed switch leaves the UI as it was.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (controlWrapper != null) {
            try {
                controlWrapper.toggleFullScreen(activity);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play) {
            // After completion the button replays from the start, and the listener is not told;
            // otherwise the listener hears the click before the wrapper toggles play.
            if (completed) { //如果是播放完成状态，则点击图标重新播放
                if (controlWrapper != null) {
                    controlWrapper.replay(true);
                }
                completed = false;
                return;
            }else{
                if (listener != null) {
                    listener.setOnPlayClick(v);
                }
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Showing the controls hides the thin progress bar, and hiding them fades it in over 300
        // ms; the same anim object runs on the control bar in both directions.
        if (isVisible) {
            bottomContainer.setVisibility(bottomBarVisible ? VISIBLE : GONE);
            bottomContainerBg.setVisibility(bottomBarVisible ? VISIBLE : GONE);
            detailOtherRoot.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (showBottomProgress) {
                bottomProgressBar.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            bottomContainerBg.setVisibility(GONE);
            detailOtherRoot.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (showBottomProgress) {
                bottomProgressBar.setVisibility(View.VISIBLE);
                AlphaAnimation aa = new AlphaAnimation(0f, 1f);
                aa.setDuration(300);
                bottomProgressBar.startAnimation(aa);
            }
        }
        // The listener is told on every call, including the lock-driven calls from
        // onLockStateChanged.
        if (listener != null) {
            listener.onControlsVisibilityChanged(isVisible);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The state numbers come from the player library; each case below only changes this view
        // and tells the listener.
        switch (playState) {
            case -1:
                setVisibility(GONE);
                if (listener != null) {
                    // Reports the last position seen by setProgress before the view hides.
                    listener.onPositionReset(lastPosition);
                }
                break;
            // State 3 clears completed, marks the play button selected and chooses between the
            // full bar and the thin bar from whether the wrapper is showing; it then makes the
            // view visible and restarts progress polling.
            case 3:
                completed = false;
                playButton.setSelected(true);
                if (showBottomProgress) {
                    if (controlWrapper != null && controlWrapper.isShowing()) {
                        bottomProgressBar.setVisibility(GONE);
                        bottomContainer.setVisibility(bottomBarVisible ? VISIBLE : GONE);
                        detailOtherRoot.setVisibility(VISIBLE);
                        if (listener != null) {
                            listener.onControlsVisibilityChanged(true);
                        }
                    } else {
                        bottomContainer.setVisibility(GONE);
                        detailOtherRoot.setVisibility(GONE);
                        bottomProgressBar.setVisibility(VISIBLE);
                        if (listener != null) {
                            listener.onControlsVisibilityChanged(false);
                        }
                    }
                } else {
                    bottomContainer.setVisibility(bottomBarVisible ? VISIBLE : GONE);
                    detailOtherRoot.setVisibility(GONE);
                    if (listener != null) {
                        listener.onControlsVisibilityChanged(false);
                    }
                }
                setVisibility(VISIBLE);
                if (controlWrapper != null) {
                    controlWrapper.startProgress();
                }
                if (listener != null) {
                    listener.onPlayStarted();
                }
                break;
            // State 4 deselects the play button and always hides the spinner, whatever showLoading
            // is.
            case 4:
                playButton.setSelected(false);
                loadingBar.setVisibility(GONE);
                break;
            // States 6 and 7 show the spinner only when showLoading is on, and set the play button
            // from the wrapper's isPlaying, so it may stay selected.
            case 6:
            case 7:
                if(showLoading) {
                    loadingBar.setVisibility(VISIBLE);
                }
                if (controlWrapper != null) {
                    playButton.setSelected(controlWrapper.isPlaying());
                }
                if (listener != null) {
                    listener.buffer();
                }
                break;
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            // States 0 and 5 leave full screen first if needed, then mark completed so the next
            // play click replays, and zero both bars' primary and secondary progress.
            case 0:
            case 5:
                if (controlWrapper != null && controlWrapper.isFullScreen()) {
                    fullScreenButton.setSelected(false);
                    toggleFullScreen();
                }
                if (listener != null) {
                    listener.onPlayReset();
                }
                completed = true;
                bottomProgressBar.setVisibility(GONE);
                bottomContainer.setVisibility(bottomBarVisible ? VISIBLE : GONE);
                detailOtherRoot.setVisibility(VISIBLE);
                playButton.setSelected(false);
                bottomProgressBar.setProgress(0);
                bottomProgressBar.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            default:
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player state 11 selects the full-screen button and 10 deselects it; any other value only
        // reaches the cutout padding step.
        switch (playerState) {
            case 11:
                fullScreenButton.setSelected(true);
                break;
            case 10:
                fullScreenButton.setSelected(false);
                break;
            default:
        }
        try {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            // On a display with a cutout, the bars are padded on the cutout side by its height:
            // none in portrait, left in landscape, right in reverse landscape; other orientations
            // keep their padding.
            if (activity != null && controlWrapper != null && controlWrapper.hasCutout()) {
                int orientation = activity.getRequestedOrientation();
                int cutoutHeight = controlWrapper.getCutoutHeight();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    bottomContainer.setPadding(0, 0, 0, 0);
                    bottomProgressBar.setPadding(0, 0, 0, 0);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                    bottomProgressBar.setPadding(cutoutHeight, 0, 0, 0);
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                    bottomProgressBar.setPadding(0, 0, cutoutHeight, 0);
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while the user drags, so polling does not move the thumb under their finger.
        if (tracking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales the position onto the seek bar's range, e.g. position 50000 of duration
                // 200000 with max 1000 gives 250.
                int progress = (int) (position * 1.0 / duration * seekBar.getMax());
                if(showLoading) {
                    // The spinner is dropped once a tick shows the position has moved since the
                    // last one.
                    if(loadingBar != null && loadingBar.getVisibility() == VISIBLE && lastPosition != position) {
                        loadingBar.setVisibility(GONE);
                    }
                }

                // Snaps to the end when under 1000 units remain, e.g. duration 60000 and position
                // 59500 become full progress with position 60000, so the bar and the time read as
                // finished.
                if (duration - position < 1000) {
                    progress = seekBar.getMax();
                    position = duration;
                }
                seekBar.setProgress(progress);
                bottomProgressBar.setProgress(progress);
                if (listener != null) {
                    listener.onProgressUpdate(duration, position);
                    listener.onSeekBarProgress(progress);
                }
                lastPosition=position;
            } else {
                seekBar.setEnabled(false);
            }
            if (controlWrapper != null) {
                // The buffered percent is scaled by 10, e.g. 40 gives 400, and 95 or more fills to
                // max.
                int percent = controlWrapper.getBufferedPercentage();
                if (percent >= 95) { //解决缓冲进度不能100%问题
                    seekBar.setSecondaryProgress(seekBar.getMax());
                    bottomProgressBar.setSecondaryProgress(bottomProgressBar.getMax());
                } else {
                    seekBar.setSecondaryProgress(percent * 10);
                    bottomProgressBar.setSecondaryProgress(percent * 10);
                }
            }
        }

        // The time labels are updated even when the duration is 0 or less and the seek bar is
        // disabled.
        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }


    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls and unlocking shows them, both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * True between the start and end of a user drag; read by setProgress.
     */
    private boolean tracking;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (controlWrapper == null) {
            return;
        }

        // Maps the thumb back to a time with long math, e.g. duration 120000, progress 500, max
        // 1000 gives 60000; the listener is told on each change, but the player only seeks when
        // the drag ends.
        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
        if (listener != null) {
            listener.seekToPosition(newPosition);
        }
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling and auto-hide stop so the controls stay visible and untouched during the drag.
        tracking = true;
        if (controlWrapper != null) {
            controlWrapper.stopProgress();
            controlWrapper.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (controlWrapper != null) {
            // Converts the final thumb position the same way as onProgressChanged, seeks there,
            // then starts playback if it was paused. Progress polling and auto-hide resume
            // afterwards.
            long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
            controlWrapper.seekTo((int) newPosition);
            // Clearing tracking after the seek lets setProgress write to the bars again.
            tracking = false;
            if (!controlWrapper.isPlaying()) {
                controlWrapper.start();
            }
            controlWrapper.startProgress();
            controlWrapper.startFadeOut();
        }
    }

    /**
     * Callbacks to host code; every call is skipped when no listener is set.
     */
    public interface PlayerControlListener {
        /**
         * Called on every user-driven thumb move with the mapped position, before the seek is
         * committed.
         */
        void seekToPosition(long position);
        void setOnPlayClick(View v);
        void onPositionReset(long position);
        void onSeekBarProgress(int position);
        void onControlsVisibilityChanged(boolean show);
        void buffer();
        void onPlayStarted();
        void onPlayReset();

        /**
         * Receives the duration and the position from setProgress, after the near-end snap.
         */
        void onProgressUpdate(long f, long t);
    }

}
