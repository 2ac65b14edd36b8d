package com.alibaba.android.arouter.routes;

import app.main.service.CenterFragment;
import app.main.service.HomeFragment;
import app.main.service.NoticeDynamicFragment;
import app.main.service.ServiceFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The route index arouter-compiler 1.5.2 writes for the @Route classes in the tree (no annotation
 * processor runs in this build); ARouter finds it by the package name. */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/centerv2", RouteMeta.build(RouteType.FRAGMENT, CenterFragment.class, "/main/centerv2", "main", null, -1, -2147483648));
    atlas.put("/main/dynamic", RouteMeta.build(RouteType.FRAGMENT, NoticeDynamicFragment.class, "/main/dynamic", "main", null, -1, -2147483648));
    atlas.put("/main/dynamicv2", RouteMeta.build(RouteType.FRAGMENT, app.notice.ui.NoticeFragment.class, "/main/dynamicv2", "main", null, -1, -2147483648));
    atlas.put("/main/homev2", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/homev2", "main", null, -1, -2147483648));
    atlas.put("/main/service", RouteMeta.build(RouteType.FRAGMENT, ServiceFragment.class, "/main/service", "main", null, -1, -2147483648));
    atlas.put("/main/servicev2", RouteMeta.build(RouteType.FRAGMENT, app.service.home.ServiceFragment.class, "/main/servicev2", "main", null, -1, -2147483648));
  }
}
