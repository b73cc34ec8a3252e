// Stand-in for the Baidu location SDK (com.baidu.location): the listener interface of the older style.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
