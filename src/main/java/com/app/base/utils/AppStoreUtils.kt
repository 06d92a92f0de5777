/*
 * Sends the user to an app store page by building market Uris and launching ACTION_VIEW intents
 * with FLAG_ACTIVITY_NEW_TASK from any Context. The store package is picked from the device brand,
 * through DevicesUtils checks or by comparing Build.BRAND, and is set on the intent so that only
 * that store handles it. openAppStore is the guarded entry: it looks up the brand's store package,
 * confirms it is installed and only then calls jumpToAppStore, which opens a keyword search;
 * otherwise it shows a toast. openAppMarket instead opens the details page for a given package and
 * drops launch failures.
 */
package com.app.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.android.base.utils.android.DevicesUtils
import com.app.base.widget.dialog.ToastUtil
import java.util.Locale

class AppStoreUtils {
    /**
     * 构建应用商店URL
     * @param appPackageName 搜索关键字
     * @return
     */
    fun buildMarketUrl(appPackageName: String): String {
        return "market://search?q=$appPackageName" + "&th_name=" + "need_comment"
    }

    /**
     * 根据手机品牌获取相应系统应用商店包名
     *
     * @return
     */
    fun getAppStorePackageName(): String {
        //华为
        return if (DevicesUtils.isHuawei()) {
            "com.huawei.appmarket"
            //荣耀
        } else if (DevicesUtils.isHonor()) {
            "com.hihonor.appmarket"
            //小米
        } else if (DevicesUtils.isXiaomi()) {
            "com.xiaomi.market"
            //oppo
        } else if (DevicesUtils.isOppo()) {
            "com.oppo.market"
            //一加
        } else if (DevicesUtils.isOnePlus()) {
            "com.oppo.market"
            //vivo
        } else if (DevicesUtils.isVivo()) {
            "com.bbk.appstore"
            //三星
        } else if (DevicesUtils.isSamsung()) {
            "com.sec.android.app.samsungapps"
            //魅族
        } else if (DevicesUtils.isMeizu()) {
            "com.meizu.mstore"
        } else {
            ""
        }
    }

    /**
     * 检查目标应用商店是否存在
     *
     * @param context
     * @param packageName
     * @return
     */
    fun isAppStoreExist(context: Context, packageName: String?): Boolean {
        return try {
            val packageManager = context.packageManager
            // Any installed package with that name counts as present; a missing one raises
            // NameNotFoundException, which maps to false.
            packageManager.getPackageInfo(packageName!!, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 跳转到应用商店评论app
     */
    fun jumpToAppStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buildMarketUrl("Calnovio AI")))
        //指定应用商店
        intent.setPackage(getAppStorePackageName())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openAppMarket(context: Context, pkgName: String) {
        ToastUtil.show(pkgName)
        var url = ""
        // This try guards only the building of the intent; a failure there is logged and the
        // method returns without launching anything.
        val intent = try {
            // Brand checks run one after another and a later match overwrites url and target;
            // brands are lowercased with Locale.ROOT so the match does not depend on the device
            // locale.
            val isXiaomi = Build.BRAND.lowercase(Locale.ROOT) == "xiaomi"
                    || Build.BRAND.lowercase(Locale.ROOT) == "redmi"
            var target = ""
            if (isXiaomi) {
                url = "mimarket://details?id="
                target = "com.xiaomi.market"
            }
            if (Build.BRAND.lowercase(Locale.ROOT) == "huawei") {
                url = "appmarket://details?id="
                target = "com.huawei.appmarket"
            }
            if (Build.BRAND.lowercase(Locale.ROOT) == "honor") {
                url = "appmarket://details?id="
                target = "com.hihonor.appmarket"
            }
            if (Build.BRAND.lowercase(Locale.ROOT) == "vivo") {
                url = "vivoMarket://details?id="
                target = "com.bbk.appstore"
            }
            if (Build.BRAND.lowercase(Locale.ROOT) == "oppo" || Build.BRAND.lowercase(Locale.ROOT) == "oneplus" ||
                Build.BRAND.lowercase(Locale.ROOT) == "realme"
            ) {
                url = "oppomarket://details?packagename="
                // On Q and later this brand group targets a different store package than on older
                // releases, while the Uri scheme stays the same.
                target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "com.heytap.market"
                } else {
                    "com.oppo.market"
                }
            }
            if (url.isEmpty()) {
                url = "market://details?id="
            }
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("$url$pkgName")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                `package` = target
            }
        } catch (e: Exception) {
            e.printStackTrace()
            timber.log.Timber.e("手机无应用商店")
            return
        }
        // Launch exceptions, such as no activity resolving the intent, are caught here and dropped
        // without telling the user.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // 跳转失败时忽略
        }
    }

    /**
     * 自动选择应用商店并跳转
     */
    fun openAppStore(context: Context) {
        //获取应用商店包名
        val storePackageName = getAppStorePackageName()
        // An empty name means no brand matched, so the installation check is skipped and the toast
        // is shown.
        if (getAppStorePackageName().isEmpty()) {
            ToastUtil.show("未找到系统自带应用商店，请自行打开")
        } else {
            //检查目标应用商店是否存在
            if (isAppStoreExist(context, storePackageName)) {
                //有就跳转应用商店app评论页面
                jumpToAppStore(context)
            } else {
                //没有就提示
                ToastUtil.show("未找到系统自带应用商店，请自行打开")
            }
        }
    }
}
