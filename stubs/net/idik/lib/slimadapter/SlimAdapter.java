// Stand-in for SlimAdapter (net.idik.lib.slimadapter): a RecyclerView adapter that inflates the row
// layout registered for each item's type and runs that type's injector on the row.
package net.idik.lib.slimadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SlimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> types = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector<Object>> injectors = new ArrayList<>();
    private List<?> data = Collections.emptyList();

    /** A new, empty adapter. */
    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    /** Registers the row layout and injector for items of the injector's type argument. */
    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        types.add(dataType(injector));
        layouts.add(layoutRes);
        injectors.add((SlimInjector<Object>) injector);
        return this;
    }

    /** Sets this adapter on the lists. */
    public SlimAdapter attachTo(RecyclerView... lists) {
        for (RecyclerView list : lists) list.setAdapter(this);
        return this;
    }

    /** Replaces the items. */
    public SlimAdapter updateData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        notifyDataSetChanged();
        return this;
    }

    /** T of an injector written as a class implementing SlimInjector<T>; Object when it cannot be read. */
    private static Class<?> dataType(SlimInjector<?> injector) {
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) return i;
        }
        throw new IllegalStateException("no row layout registered for " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        injectors.get(holder.getItemViewType()).onInject(data.get(position), new IViewInjector(holder.itemView));
    }
}
