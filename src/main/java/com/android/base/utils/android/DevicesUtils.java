/*
 * Static helpers that read android.os.Build. One returns the model name with its whitespace
 * removed. The brand checks lowercase the manufacturer and brand strings and compare them with
 * fixed names, using a substring match on the manufacturer and an exact match on the brand.
 * printSystemInfo builds one text block of build fields and logs it through Timber under the
 * DEVICES tag. The class is not meant to be instantiated.
 */
package com.android.base.utils.android;

import android.annotation.SuppressLint;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DevicesUtils {

  private DevicesUtils() {
    // Throws, so the class cannot be instantiated even through reflection.
    throw new UnsupportedOperationException("no need instantiation");
  }

  /**
   * 获取手机型号
   */
  public static String getModel() {
    String model = Build.MODEL;
    // The pattern \s* removes every whitespace character, not just the outer ones; for example,
    // "Pixel 7 Pro" becomes "Pixel7Pro". A null model gives "".
    model = model != null ? model.trim().replaceAll("\\s*", "") : "";
    return model;
  }

  public static Boolean isHonor() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    // Matches when the lowercased manufacturer contains "rongyao" or the lowercased brand equals
    // "honor".
    return manuf.contains("rongyao") || brand.equals("HONOR") || brand.equals("honor");
  }

  public static Boolean isHuawei() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    // Also true for any manufacturer containing "nova", so devices reporting that name count as
    // this brand.
    return manuf.contains("huawei") || brand.equals("huawei") || manuf.contains("nova");
  }

  public static Boolean isMeizu() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    return manuf.contains("meizu") || brand.equals("meizu");
  }

  public static Boolean isOnePlus() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    return manuf.contains("oneplus") || brand.equals("oneplus");
  }

  public static Boolean isOppo() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    return manuf.contains("oppo") || brand.equals("oppo");
  }

  public static Boolean isSamsung() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    return manuf.contains("samsung") || brand.equals("samsung");
  }

  public static Boolean isVivo() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    // Manufacturers or brands named realme are counted here as well, so isVivo returns true for
    // them.
    return manuf.contains("vivo") || brand.equals("vivo") || manuf.contains("realme") || brand.equals("realme");
  }

  public static Boolean isXiaomi() {
    String manuf = Build.MANUFACTURER.toLowerCase();
    String brand = Build.BRAND.toLowerCase();
    // The manufacturer test is a plain substring check for "mi", so any lowercased manufacturer
    // containing those two letters, such as "xiaomi", returns true.
    return manuf.contains("mi") || brand.equals("xiaomi");
  }

  /**
   * 打印系统信息
   */
  @SuppressLint("ObsoleteSdkInt")
  public static void printSystemInfo() {
    long time = System.currentTimeMillis();
    Date curDate = new Date(time);
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String format = formatter.format(curDate);

    StringBuilder builder = new StringBuilder();
    builder.append("_______  系统信息  ").append(format).append(" ______________");
    builder.append("\nID                 :").append(Build.ID);
    builder.append("\nBRAND              :").append(Build.BRAND);
    builder.append("\nMODEL              :").append(Build.MODEL);
    builder.append("\nRELEASE            :").append(Build.VERSION.RELEASE);
    // Build.VERSION.SDK is the string form of the API level; the int form SDK_INT is appended
    // further down.
    builder.append("\nSDK                :").append(Build.VERSION.SDK);

    builder.append("\n_______ OTHER _______");
    builder.append("\nBOARD              :").append(Build.BOARD);
    builder.append("\nPRODUCT            :").append(Build.PRODUCT);
    builder.append("\nDEVICE             :").append(Build.DEVICE);
    builder.append("\nFINGERPRINT        :").append(Build.FINGERPRINT);
    builder.append("\nHOST               :").append(Build.HOST);
    builder.append("\nTAGS               :").append(Build.TAGS);
    builder.append("\nTYPE               :").append(Build.TYPE);
    builder.append("\nTIME               :").append(Build.TIME);
    builder.append("\nINCREMENTAL        :").append(Build.VERSION.INCREMENTAL);

    // The section headings are fixed text that only group the output fields.
    builder.append("\n_______ CUPCAKE-3 _______").append("\nDISPLAY            :").append(Build.DISPLAY);
    builder.append("\n_______ DONUT-4 _______")
        .append("\nSDK_INT            :")
        .append(Build.VERSION.SDK_INT)
        .append("\nMANUFACTURER       :")
        .append(Build.MANUFACTURER)
        .append("\nBOOTLOADER         :")
        .append(Build.BOOTLOADER)
        .append("\nCPU_ABI            :")
        .append(Build.CPU_ABI)
        .append("\nCPU_ABI2           :")
        .append(Build.CPU_ABI2)
        .append("\nHARDWARE           :");
    builder
        .append(Build.HARDWARE)
        .append("\nUNKNOWN            :")
        .append("unknown")
        .append("\nCODENAME           :")
        .append(Build.VERSION.CODENAME);
    builder.append("\n_______ GINGERBREAD-9 _______");
    // If reading Build.SERIAL throws, the exception is only printed, and the rest of the block is
    // still logged.
    try {
      builder.append("\nSERIAL             :").append(Build.SERIAL);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The whole report goes out as a single info-level log entry.
    timber.log.Timber.tag("DEVICES").i(builder.toString());
  }

}
