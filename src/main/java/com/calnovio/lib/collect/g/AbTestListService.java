/*
 * Process-wide service for A/B experiment data. requestAbTestList checks connectivity before
 * preparing the AbTestManager, and the shared reportAbMap holds experiment tags attached to
 * reports. getReportAbMap refills an empty map from locally persisted data when hasLocalAb is set,
 * while mergeAbMap overlays the map onto caller parameters. Both methods recreate the map if it is
 * null.
 */
package com.calnovio.lib.collect.g;

import android.content.Context;

import com.calnovio.lib.collect.CollectManager;
import com.calnovio.lib.collect.e.DataCallback;
import com.calnovio.lib.collect.f.AbTestManager;
import com.calnovio.lib.collect.f.ReportConstants;
import com.calnovio.lib.collect.model.AbTestListMode;
import com.calnovio.lib.collect.model.AbTestLocalModel;
import com.calnovio.lib.collect.utils.LogUtils;
import com.calnovio.lib.collect.utils.MmkvUtils;
import com.calnovio.lib.collect.utils.NetworkUtils;
import com.calnovio.library.net.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbTestListService {
    private static volatile AbTestListService instance;
    private static volatile Map<String, String> reportAbMap = new HashMap<>();
    private List<AbTestListMode.DataBean.ExpsBean> requestList = new ArrayList<>();
    private List<AbTestListMode.DataBean.ExpsBean> cachedList = new ArrayList<>();
    private static volatile boolean hasLocalAb;

    private AbTestListService() {
        new ArrayList<AbTestLocalModel>();
        requestList = new ArrayList<>();
        cachedList = new ArrayList<>();
        new ArrayList<>();
        reportAbMap = new HashMap<>();
    }

    public static AbTestListService getInstance() {
        if (instance == null) {
            // Locks on ReportConstants.class rather than this class, so any other code
            // synchronizing on that object contends with this creation.
            synchronized (ReportConstants.class) {
                if (instance == null) {
                    instance = new AbTestListService();
                }
            }
        }
        return instance;
    }

    public void requestAbTestList(Context context, CollectManager.InitCallback initCallback) {
        if (!NetworkUtils.isConnected(context)) {
            LogUtils.logE("RequestAbTestListService", "network not connect");
            // Offline requests report failure through onComplete(false); with a null callback the
            // failure is only logged.
            if (initCallback != null) {
                initCallback.onComplete(false);
            }
            return;
        }

        AbTestManager abTestManager = AbTestManager.getInstance(new DataCallback<AbTestListMode>() {
        });
        Util.getDevicesId();
        abTestManager.init();
    }

    public Map<String, String> getReportAbMap() {
        if (reportAbMap == null) {
            reportAbMap = new HashMap<>();
        }
        //如果为空，读取本地是否存储了  ab实验
        try {
            // The local copy is read only when the in-memory map is empty and hasLocalAb is true,
            // so once the map is filled the stored value is not read again. Any failure while
            // decoding is swallowed, leaving the map as it was.
            if (reportAbMap.size() == 0 && hasLocalAb) {
                AbTestLocalModel abTestLocalModel = MmkvUtils.decodeParcelable("local_ab", "local_ab_finish", AbTestLocalModel.class);
                if (abTestLocalModel != null && abTestLocalModel.getReportAbMap() != null && !abTestLocalModel.getReportAbMap().isEmpty()) {
                    reportAbMap.putAll(abTestLocalModel.getReportAbMap());
                }
            }
        } catch (Exception e) {

        }
        // Returns the live shared map, so callers that modify it change what every later read and
        // merge sees.
        return reportAbMap;
    }

    /**
     * params must be non-null, since HashMap.putAll throws NullPointerException on null. A/B
     * entries are copied last and win on shared keys: params {a=1, x=2} with reportAbMap {x=9}
     * gives {a=1, x=9}. Unlike getReportAbMap, this does not load the locally stored map.
     */
    public Map mergeAbMap(Map params) {
        if (reportAbMap == null) {
            reportAbMap = new HashMap<>();
        }
        Map map = new HashMap();
        map.putAll(params);
        map.putAll(reportAbMap);
        return map;
    }
}
