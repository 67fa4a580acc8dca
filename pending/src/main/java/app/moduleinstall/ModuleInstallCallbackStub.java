package app.moduleinstall;

import android.os.Parcel;

import binder.BinderStub;

import com.google.android.gms.common.api.Status;

import common.Checks;

import modules.AvailabilityResult;
import modules.InstallIntentResult;
import modules.InstallResult;

import support.ParcelReader;

import tasks.TaskCompleter;

public final class ModuleInstallCallbackStub extends BinderStub implements ModuleInstallCallback {
    public final TaskCompleter callback;

    public ModuleInstallCallbackStub(TaskCompleter callback) {
        // The descriptor must equal the remote callback interface name, or transactions will not
        // match.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 5);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Only code 2 is handled. Codes 1, 3 and 4 read their arguments and then throw
        // UnsupportedOperationException, and any other code returns false.
        if (code == 1) {
            Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
            AvailabilityResult availability = (AvailabilityResult) ParcelReader.readParcelable(data, AvailabilityResult.CREATOR);
            ParcelReader.finishReading(data);
            throw new UnsupportedOperationException();
        } else if (code != 2) {
            if (code == 3) {
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                InstallIntentResult request = (InstallIntentResult) ParcelReader.readParcelable(data, InstallIntentResult.CREATOR);
                ParcelReader.finishReading(data);
                throw new UnsupportedOperationException();
            } else if (code == 4) {
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishReading(data);
                throw new UnsupportedOperationException();
            } else {
                return false;
            }
        } else {
            Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
            InstallResult result = (InstallResult) ParcelReader.readParcelable(data, InstallResult.CREATOR);
            ParcelReader.finishReading(data);
            // Completes the pending task before reporting the transaction as handled.
            onModuleResult(status, result);
            return true;
        }
    }

    @Override
    public final void onModuleResult(Status status, InstallResult result) {
        TaskCompleter completer = this.callback;
        // The task gets a result when status.b() is true and an exception built from status
        // otherwise. A null status throws NullPointerException.
        if (status.b()) {
            completer.task.setResult(result);
        } else {
            completer.setException(Checks.toException(status));
        }
    }
}
