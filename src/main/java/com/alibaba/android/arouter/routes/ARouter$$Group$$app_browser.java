package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the group "app_browser": the table that ARouter's annotation processor writes from the
 * @Route paths (no annotation processor runs in this build). RouterManager.init registers it.
 */
public class ARouter$$Group$$app_browser implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app_browser/browser", RouteMeta.build(RouteType.ACTIVITY, com.talmevo.jsbridge.WebViewWithJSBridgeActivity.class, "/app_browser/browser", "app_browser", null, -1, -2147483648));
    }
}
