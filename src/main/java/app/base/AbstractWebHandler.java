package app.base;

import g.a.b.c.a;
import g.a.b.e.e.f_2;

import app.notice.ui.NoticeDetailComponent;
import app.notice.ui.NoticePublishComponent;
import app.notice.ui.NoticeTypeComponent;
import app.service.home.ServiceActInjector;
import app.service.home.ServiceApplicationInjector;
import app.service.home.ServiceApplicationChildInjector;
import app.service.home.ServiceSearchInjector;
import app.service.home.ServiceSpecialInjector;
import app.service.home.ServiceWelfareInjector;

/**
 * 组合多个组件接口的抽象类
 */
public abstract class AbstractWebHandler implements a, g.a.b.e.d.a.a_2, f_2.a, g.a.c.a,
        ActivityInjector, NoticeDetailComponent, NoticePublishComponent,
        NoticeTypeComponent, ServiceActInjector, ServiceApplicationInjector,
        ServiceApplicationChildInjector,
        ServiceSearchInjector, ServiceSpecialInjector,
        ServiceWelfareInjector {
}
