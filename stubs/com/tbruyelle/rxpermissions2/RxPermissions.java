// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves.
// Names already granted are answered at once; the others are asked of the system through a
// headless fragment, and everything is emitted on the main thread once the system answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * With no names at all this stub answers at once, so request emits true and requestEach only
 * completes, whereas the library's request and requestEach throw an IllegalArgumentException for
 * an empty list.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one value: true when every name is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                ask(permissions, new RxPermissionsFragment.Listener() {
                    @Override
                    public void onResult(List<Permission> answered) {
                        boolean granted = true;
                        for (Permission permission : answered) {
                            granted = granted && permission.granted;
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Emits one Permission per name, in the order given.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                ask(permissions, new RxPermissionsFragment.Listener() {
                    @Override
                    public void onResult(List<Permission> answered) {
                        for (Permission permission : answered) {
                            emitter.onNext(permission);
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private void ask(String[] permissions, final RxPermissionsFragment.Listener listener) {
        final Map<String, Permission> answers = new LinkedHashMap<>();
        final List<String> unasked = new ArrayList<>();
        for (String name : permissions) {
            answers.put(name, null);
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.put(name, new Permission(name, true, false));
            } else if (!unasked.contains(name)) {
                unasked.add(name);
            }
        }
        if (unasked.isEmpty()) {
            listener.onResult(new ArrayList<>(answers.values()));
            return;
        }
        // Every call here starts its own system request, whereas the library reuses the pending
        // answer for a name that is already being asked, so callers who ask at the same time share
        // one prompt.
        getFragment().request(unasked.toArray(new String[unasked.size()]), new RxPermissionsFragment.Listener() {
            @Override
            public void onResult(List<Permission> answered) {
                for (Permission permission : answered) {
                    answers.put(permission.name, permission);
                }
                List<Permission> result = new ArrayList<>();
                for (Map.Entry<String, Permission> entry : answers.entrySet()) {
                    Permission permission = entry.getValue();
                    if (permission == null) {
                        // Left out of the system's answer (the request was interrupted): still refused.
                        permission = new Permission(entry.getKey(), false,
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey()));
                    }
                    result.add(permission);
                }
                listener.onResult(result);
            }
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
