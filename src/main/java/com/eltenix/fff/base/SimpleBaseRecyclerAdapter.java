/*
 * Builds each row's wrapper by reflection from the wrapper classes passed to the constructor. In
 * multi-type mode, each item's own view type picks the class through a map that pairs the types
 * array with the wrappers by index. Without a types array, the first wrapper class serves every
 * row. Each wrapper class needs a public constructor taking BaseActivity and ViewGroup.
 */
package com.eltenix.fff.base;

import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import com.eltenix.fff.wrapper.HomeEmptyWrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class SimpleBaseRecyclerAdapter extends BaseRecyclerAdapter {
    private ArrayList<Class> wrappers = new ArrayList<>();
    private ArrayMap<Integer, Class> wrappersMap;
    private int[] types;

    public SimpleBaseRecyclerAdapter(BaseActivity activity, int[] types, Class... wrappers) throws RuntimeException {
        super(activity);
        if (wrappers == null || wrappers.length == 0) {
            throw new RuntimeException("must put At least one kind of BaseRecyclerViewWrapper class");
        }
        if (types != null) {
            if (types.length != wrappers.length) {
                throw new RuntimeException("type.length must equals wrappers.length");
            }
        }
        this.types = types;
        if (types != null) {
            wrappersMap = new ArrayMap<>();
            // Pairs types and wrappers by index; a repeated type keeps the later class, so types
            // {1,1} with wrappers {A,B} map 1 to B.
            for (int i = 0; i < types.length; i++) {
                wrappersMap.put(types[i], wrappers[i]);
            }
        }
        this.wrappers.addAll(Arrays.asList(wrappers));
    }

    @Override
    public int getItemViewType(int position) throws RuntimeException {
        int type;
        if (types == null || types.length <= 0) {
            // With no types given, the base adapter decides the type.
            type = super.getItemViewType(position);
        } else {
            Object bean = getItem(position);
            if (bean instanceof SimpleBaseListBean) {
                type = ((SimpleBaseListBean) bean).getItemViewType();
            } else {
                throw new RuntimeException("ItemBean must be interface SimpleBaseListBean when using multiple modes");
            }
        }
        return type;
    }


    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        if (types == null) {
            try {
                Class c = wrappers.get(0);
                return (BaseRecyclerViewWrapper) c.getConstructor(BaseActivity.class, ViewGroup.class).newInstance(_activity, parent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A type missing from the map yields null, so getConstructor throws, the catch
                // absorbs it and the empty wrapper below is returned.
                Class c = wrappersMap.get(type);
                return (BaseRecyclerViewWrapper) c.getConstructor(BaseActivity.class, ViewGroup.class).newInstance(_activity, parent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when reflection failed, so a bad wrapper class shows an empty row rather
        // than crashing.
        return new HomeEmptyWrapper(_activity, parent);
    }


}
