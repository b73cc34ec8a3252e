/*
 * The copy is shallow: the new list is independent of the source, but its elements are the same
 * objects.
 */
package com.eltenix.fff.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtil {

    /**
     * 返回集合的副本，遍历时原集合可被修改。null返回空列表
     */
    public static <T> List<T> getSnapshot(Collection<T> collection) {
        if (collection == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(collection);
    }
}
