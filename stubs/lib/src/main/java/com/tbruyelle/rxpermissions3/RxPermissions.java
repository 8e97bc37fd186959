// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, RxJava 3), not served by any registry here.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks the activity for runtime permissions when the returned Observable is subscribed to, through
 * the activity's own permission check and request (its ActivityResultRegistry).
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one Permission per name, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
            launcher.add(activity.getActivityResultRegistry().register("rx_permissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        for (String name : permissions) {
                            boolean granted = Boolean.TRUE.equals(result.get(name)) || isGranted(name);
                            emitter.onNext(new Permission(name, granted,
                                    !granted && activity.shouldShowRequestPermissionRationale(name)));
                        }
                        emitter.onComplete();
                    }));
            launcher.get(0).launch(permissions);
        });
    }
}
