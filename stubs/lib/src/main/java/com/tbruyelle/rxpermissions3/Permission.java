// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, RxJava 3), not served by any registry here.
package com.tbruyelle.rxpermissions3;

/** The answer for one permission. */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
