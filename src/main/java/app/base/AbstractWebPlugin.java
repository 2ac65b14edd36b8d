package app.base;

import g.a.b.c.c;
import g.a.b.e.d.a;

import app.notice.ui.HiltNoticeFragmentComponent;
import app.service.home.FragmentInjector;

/**
 * 组合多个组件接口的抽象类
 */
public abstract class AbstractWebPlugin implements c, a.b, g.a.c.a,
        HiltNoticeFragmentComponent, FragmentInjector {
}
