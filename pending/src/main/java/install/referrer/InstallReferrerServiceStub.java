/*
 * Abstract Binder base for the service side, declaring transaction code 0 as its default.
 */
package install.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService, IInterface
{
    public static final int DEFAULT_TRANSACTION = 0;
}
