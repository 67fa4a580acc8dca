/*
 * Binder interface through which an install result arrives as a Status plus a
 * ModuleInstallResponse; ModuleInstallCallbackStub implements it.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallback extends IInterface {
    void onModuleResult(Status status, ModuleInstallResponse result);
}
