package com.eltenix.fff.frag;

import android.annotation.SuppressLint;

/**
 * A category tab of the news screen: the same paged list as the recommended tab, limited to the
 * category passed in ("ls" 楼市, "zc" 政策, "bd" 本地, "gd" 观点, "jz" 家装).
 */
public class ZiXunOtherFragment extends ZiXunFirstFragment {

    public ZiXunOtherFragment() {
    }

    @SuppressLint("ValidFragment")
    public ZiXunOtherFragment(String type) {
        this.type = type;
    }
}
