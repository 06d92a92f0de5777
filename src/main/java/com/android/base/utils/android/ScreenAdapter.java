/*
 * Rescales an Activity's DisplayMetrics so that layouts sized for a 375×667 reference screen fill
 * the real screen. The result is optionally multiplied by a scale level read through
 * MmkvUtils.decodeFloat under SCALE_LEVEL. The system density and scaledDensity are captured once
 * into static fields on the first adaptDisplay call. A ComponentCallbacks hook then refreshes the
 * captured scaled density when the configuration changes. adaptDisplay overwrites density,
 * scaledDensity and densityDpi on the Activity's resources.
 */
package com.android.base.utils.android;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.calnovio.lib.collect.utils.MmkvUtils;

/**
 * 屏幕适配工具类
 */
public class ScreenAdapter {

  /**
   * 屏幕缩放比例
   */
  private static float screenScale;

  /**
   * 初始值（系统给的）
   */
  private static float baseDensity = 0, baseScaledDensity = 0;

  /**
   * 适配后的dpi
   */
  private static float baseDensityDpi;

  /**
   * scaledDensity 作为参考比例缩放
   */
  private static float scaledDensityRatio;

  /**
   * Activity对象
   */
  private final Activity activity;

  public ScreenAdapter(Activity activity) {
    this.activity = activity;
  }

  /**
   * 获取屏幕缩放级别
   *
   * @return Factor
   */
  public static float getScaleLevel() {
    float res = MmkvUtils.decodeFloat("SCALE_LEVEL");
    // Any stored value that is not above zero, such as an unset key, gives a factor of 1.
    return (res > 0) ? res : 1;
  }

  private float resolveScale(final Boolean isDensity) {
    // Passing true ignores the stored scale level and applies only the reference-screen scale.
    return isDensity ? 1F : getScaleLevel();
  }

  public static boolean isLargeScale(){
    final float level = MmkvUtils.decodeFloat("SCALE_LEVEL");
    // Exact float equality, so only the stored values 1.2F and 1.5F count as large.
    return level == 1.2F || level == 1.5F;
  }

  /**
   * 屏幕适配重要是修改 density、DensityDpi 和 scaledDensity
   */
  public void adaptDisplay(final Boolean isDensity) {
    //获取原始 density、scaledDensity
    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
    // A value of 0 marks "not captured yet". Because the fields are static, the capture and the
    // callback registration happen only once per process.
    if (baseDensity == 0) {
      baseDensity = dm.density;
      baseScaledDensity = dm.scaledDensity;
      // 注册字号更改监听
      activity.registerComponentCallbacks(new ComponentCallbacks() {
        @Override
        //当屏幕旋转或者语言切换时 配置信息变化回调
        public void onConfigurationChanged(Configuration newconfig) {
          if (newconfig != null) {
            if (newconfig.fontScale > 0) {
              //系统的屏幕自适应比例改变的时候提供给我们监听
              baseScaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
            }
          }
        }

        @Override
        public void onLowMemory() {

        }
      });
    }

    //UI适配，初始屏幕宽度、高度
    final int standardScreenWidth = 375;
    final int standardScreenHeight = 667;
    // Taking the smaller axis ratio keeps the layout inside both dimensions; for example,
    // 1080×1920 gives min(1920/667≈2.879, 1080/375=2.88) = 2.879.
    screenScale = Math.min(
        ((float) dm.heightPixels / standardScreenHeight),
        ((float) dm.widthPixels / standardScreenWidth)
    );
    // 水平和竖直方向取同一个比例
    scaledDensityRatio = baseScaledDensity / baseDensity * screenScale;
    // DENSITY_DEFAULT is 160, so a screenScale of 2.879 gives about 460.6.
    baseDensityDpi = screenScale * DisplayMetrics.DENSITY_DEFAULT;

    dm.density = screenScale * resolveScale(isDensity); // 缩放密度
    dm.scaledDensity = scaledDensityRatio * resolveScale(isDensity);
    // The cast truncates, so 460.6 becomes 460.
    dm.densityDpi = (int) (baseDensityDpi * resolveScale(isDensity));

  }

  public void onConfigChanged(@NonNull Configuration configuration) {
    if (configuration.fontScale != 1) {
      //非默认值
      activity.getResources();
    }
  }

}
