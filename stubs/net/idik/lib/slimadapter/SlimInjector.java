// Stand-in for SlimAdapter's injector (net.idik.lib.slimadapter): binds one item to its row.
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
