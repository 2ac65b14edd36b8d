package app.base;

import g.a.b.d.a;
import g.a.b.e.e.b;

/**
 * 组合多个组件接口的抽象类
 */
public abstract class AbstractWebCallback implements a.a_2, b.b_2,
        g.a.c.a, ApplicationCallback {
}
