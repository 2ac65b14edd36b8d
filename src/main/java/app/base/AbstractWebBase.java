package app.base;

import g.a.b.c.b;
import g.a.b.e.e.a;

/**
 * 组合多个组件接口的抽象类
 */
public abstract class AbstractWebBase implements b, a.a_2, g.a.b.e.e.b.d_2, g.a.c.a {
}
