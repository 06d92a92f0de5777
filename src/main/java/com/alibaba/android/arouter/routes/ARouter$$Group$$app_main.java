package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the group "app_main": the table that ARouter's annotation processor writes from the
 * @Route paths (no annotation processor runs in this build). RouterManager.init registers it.
 */
public class ARouter$$Group$$app_main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app_main/home", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.home.HomeActivity.class, "/app_main/home", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/guide_new6", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.launcher.NewGuideActivity6.class, "/app_main/guide_new6", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/login", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.login.WechatLoginActivity.class, "/app_main/login", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/agent", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.home.AgentActivity.class, "/app_main/agent", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_chat", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aichat.AIChatActivity.class, "/app_main/ai_chat", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_draw", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aidraw.AIDrawActivity.class, "/app_main/ai_draw", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_draw_detail", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity.class, "/app_main/ai_draw_detail", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_draw_local_redraw", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivity.class, "/app_main/ai_draw_local_redraw", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_music", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aimusic.AIMusicActivity.class, "/app_main/ai_music", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_music_new", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aimusic.AIMusicNewActivity.class, "/app_main/ai_music_new", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_video", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aivideo.AIVideoActivity.class, "/app_main/ai_video", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/ai_video_player", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.aivideo.player.AIVideoPlayerActivity.class, "/app_main/ai_video_player", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/creator/my_article", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity.class, "/app_main/creator/my_article", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/plan_list", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.subscription.PlanListActivity.class, "/app_main/plan_list", "app_main", null, -1, -2147483648));
        atlas.put("/app_main/subscribe", RouteMeta.build(RouteType.ACTIVITY, com.calnovio.mainapp.subscription.SubscriptionCenterActivity.class, "/app_main/subscribe", "app_main", null, -1, -2147483648));
    }
}
