package app.base;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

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
public abstract class AbstractWebHandler implements ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        ActivityInjector, NoticeDetailComponent, NoticePublishComponent,
        NoticeTypeComponent, ServiceActInjector, ServiceApplicationInjector,
        ServiceApplicationChildInjector,
        ServiceSearchInjector, ServiceSpecialInjector,
        ServiceWelfareInjector {
}
