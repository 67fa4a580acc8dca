/*
 * Receives binder transactions for the module-install callback interface and turns an install
 * result into the outcome of a TaskCompletionSource. zaa dispatches on the transaction code. Code
 * 2 reads a Status and a ModuleInstallResponse, calls zac.zab on the data, and completes the task
 * through onModuleResult. Codes 1, 3 and 4 read their arguments and then throw
 * UnsupportedOperationException. Any other code returns false, marking it unhandled.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallbackStub extends zab implements ModuleInstallCallback {
    public final TaskCompletionSource callback;

    public ModuleInstallCallbackStub(TaskCompletionSource callback) {
        // The string given to super is the interface descriptor this stub answers to, and it must
        // match the one the remote side uses.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        this.callback = callback;
    }

    @Override
    public final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Status status = (Status) zac.zaa(data, Status.CREATOR);
            ModuleAvailabilityResponse availability = (ModuleAvailabilityResponse) zac.zaa(data, ModuleAvailabilityResponse.CREATOR);
            zac.zab(data);
            // The parsed values are discarded; only the exception reaches the binder caller.
            throw new UnsupportedOperationException();
        } else if (code != 2) {
            if (code == 3) {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                ModuleInstallIntentResponse request = (ModuleInstallIntentResponse) zac.zaa(data, ModuleInstallIntentResponse.CREATOR);
                zac.zab(data);
                throw new UnsupportedOperationException();
            } else if (code == 4) {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                throw new UnsupportedOperationException();
            } else {
                // False tells the binder layer this code was not handled here.
                return false;
            }
        } else {
            Status status = (Status) zac.zaa(data, Status.CREATOR);
            ModuleInstallResponse result = (ModuleInstallResponse) zac.zaa(data, ModuleInstallResponse.CREATOR);
            zac.zab(data);
            // True is returned only after the task has been given its result or exception.
            onModuleResult(status, result);
            return true;
        }
    }

    @Override
    public final void onModuleResult(Status status, ModuleInstallResponse result) {
        // A TaskCompletionSource can be completed once; a second code-2 transaction on the same
        // stub would make setResult or setException throw.
        TaskCompletionSource completer = this.callback;
        // The task gets a result when status.isSuccess() is true and an exception built from status
        // otherwise. A null status throws NullPointerException.
        if (status.isSuccess()) {
            completer.setResult(result);
        } else {
            completer.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
