package com.eltenix.fff.frag;

import android.annotation.SuppressLint;
import android.os.Bundle;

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
        // kept in the arguments too: a fragment the system re-creates gets the no-argument constructor
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onLayoutAfter() {
        if (getArguments() != null) {
            type = getArguments().getString("type", "");
        }
        super.onLayoutAfter();
    }
}
