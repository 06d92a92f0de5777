package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the group "base": the table that ARouter's annotation processor writes from the
 * @Route paths (no annotation processor runs in this build). RouterManager.init registers it.
 */
public class ARouter$$Group$$base implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/base/gallery", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.sysapp.gallery.GalleryActivity.class, "/base/gallery", "base", null, -1, -2147483648));
    }
}
