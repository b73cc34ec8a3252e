// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): a headless fragment that asks the
// system for permissions and hands the answers back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {

    interface Listener {
        void onResult(List<Permission> answered);
    }

    private final SparseArray<Listener> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, Listener listener) {
        int requestCode = nextRequestCode;
        // The support library keeps only the lower 16 bits of a fragment's request code.
        nextRequestCode = nextRequestCode % 0xffff + 1;
        pending.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Listener listener = pending.get(requestCode);
        if (listener == null) {
            return;
        }
        pending.remove(requestCode);
        List<Permission> answered = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            answered.add(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
        }
        listener.onResult(answered);
    }
}
