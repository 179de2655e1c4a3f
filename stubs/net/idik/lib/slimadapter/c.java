// Stand-in for SlimAdapter's injector (net.idik.lib.slimadapter): binds one item to its row.
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.b.b;

public interface c<T> {
    void a(T data, b injector);
}
