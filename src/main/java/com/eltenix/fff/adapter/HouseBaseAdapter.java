/*
 * Builds RecyclerView rows by picking one row wrapper class from the string key given at
 * construction, not from the per-row view type. The constructors store that key plus an optional
 * tag, status or long-click flag. createViewWrapper reads these each time a row is created and
 * copies them onto the new wrapper, so a later setter call reaches only rows created after it.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.wrapper.FenXiaoWrapper;
import com.eltenix.fff.wrapper.KanFangTuanWrapper;
import com.eltenix.fff.wrapper.house.ErShouHouseWrapper;
import com.eltenix.fff.wrapper.house.MapHouseWrapper;
import com.eltenix.fff.wrapper.house.NewHouseWrapper;
import com.eltenix.fff.wrapper.house.RentHouseWrapper;
import com.eltenix.fff.wrapper.house.XiaoQuHouseWrapper;
import com.eltenix.fff.wrapper.house.ZiXunWrapper;
import com.eltenix.fff.wrapper.message.MessageWrapper;

public class HouseBaseAdapter extends BaseRecyclerAdapter {
    private String type1;
    /**
     * Defaults to true, so rows accept long clicks unless the boolean constructor or
     * setCanLongClick turns them off.
     */
    private boolean isCanLongClick=true;
    /**
     * Holds only the most recently created wrapper; each new row overwrites it.
     */
    private BaseRecyclerViewWrapper wrapper;
    /**
     * Stays 0 unless the four-argument constructor sets it, and only the ershouHouse and rentHouse
     * branches pass it on.
     */
    private int status;

    public HouseBaseAdapter(BaseActivity _activity, String type1) {
        super(_activity);
        this.type1 = type1;
    }
    public HouseBaseAdapter(BaseActivity _activity, String type1, String tag) {
        super(_activity);
        this.type1 = type1;
        // The tag is stored in the field inherited from BaseRecyclerAdapter; the newHouse,
        // ershouHouse, rentHouse, xiaoquHouse and mapHouse branches hand it to their wrappers.
        this.tag = tag;
    }
    public HouseBaseAdapter(BaseActivity _activity, String type1, String tag,int status) {
        super(_activity);
        this.type1 = type1;
        this.tag = tag;
        this.status = status;
    }
    public HouseBaseAdapter(BaseActivity _activity, String type1, boolean isCanLongClick) {
        super(_activity);
        this.type1 = type1;
        this.isCanLongClick=isCanLongClick;
    }
    /**
     * The flag is copied in createViewWrapper, so this affects only wrappers created after the
     * call.
     */
    public void setCanLongClick(boolean isCanLongClick){
        this.isCanLongClick=isCanLongClick;
    }
    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        // The type argument is not consulted, so every row of one adapter uses the same wrapper
        // class; for example, type1 "rentHouse" with status 2 yields RentHouseWrapper rows
        // carrying status 2 and the current tag.
        switch (type1){
            case "newHouse":
                wrapper=new NewHouseWrapper(_activity);
                wrapper.setTag(tag);
                break;
            case "ershouHouse":
                wrapper=new ErShouHouseWrapper(_activity);
                wrapper.setTag(tag);
                wrapper.status=status;
                break;
            case "rentHouse":
                wrapper=new RentHouseWrapper(_activity);
                wrapper.setTag(tag);
                wrapper.status=status;
                break;
            case "xiaoquHouse":
                wrapper=new XiaoQuHouseWrapper(_activity);
                wrapper.setTag(tag);
                break;
            case "zixun":
                wrapper=new ZiXunWrapper(_activity);
                break;
            case "message":
                wrapper=new MessageWrapper(_activity);
                break;
            case "fenxiao":
                wrapper=new FenXiaoWrapper(_activity);
                break;
            case "kanfangtuan":
                wrapper=new KanFangTuanWrapper(_activity);
                break;
            case "mapHouse":
                wrapper=new MapHouseWrapper(_activity);
                wrapper.setTag(tag);
                break;
        }
        // Set after the switch so that one place applies the long-click setting for every branch.
        wrapper.setLongClickAble(isCanLongClick);
        return wrapper;
    }

    /**
     * Returns the wrapper built last, or null before any row has been created.
     */
    public BaseRecyclerViewWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Like setCanLongClick, this reaches only rows created after the call.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
