package app.base;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.notice.ui.HiltNoticeFragmentComponent;
import app.service.home.FragmentInjector;

/**
 * 组合多个组件接口的抽象类
 */
public abstract class AbstractWebPlugin implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        HiltNoticeFragmentComponent, FragmentInjector {
}
