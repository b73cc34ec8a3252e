// Stand-in for the Baidu location SDK (com.baidu.location): the listener base class of the newer style.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
