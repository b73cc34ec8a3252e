// Stand-in for the Baidu location SDK (com.baidu.location): there is no positioning device here, so
// the fix is the one the run or the test sets in the System properties fff.location.city,
// fff.location.lat and fff.location.lng (default 三亚 18.2528, 109.5119). It is delivered to the
// listeners on the main thread, once at start() or requestLocation() and then every scanSpan ms
// (when scanSpan >= 1000) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver(readFix());
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    /**
     * A null option goes back to the defaults (one fix per request, no address).
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final BDLocation fix = readFix();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                deliver(fix);
                if (option.scanSpan >= 1000) {
                    handler.postDelayed(scan, option.scanSpan);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Asks for one fix now. Returns 0 when the request was taken, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation fix = readFix();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliver(fix);
                }
            }
        });
        return 0;
    }

    private BDLocation readFix() {
        String city = System.getProperty("fff.location.city", "三亚");
        double lat = Double.parseDouble(System.getProperty("fff.location.lat", "18.2528"));
        double lng = Double.parseDouble(System.getProperty("fff.location.lng", "109.5119"));
        return new BDLocation(lat, lng, option.isNeedAddress ? city : null);
    }

    private void deliver(BDLocation fix) {
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(fix);
        }
        for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) {
            l.onReceiveLocation(fix);
        }
    }
}
