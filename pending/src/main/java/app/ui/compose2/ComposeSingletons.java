package app.ui.compose2;

public abstract class ComposeSingletons {
    /**
     * Created once at class load and shared by every user of this field.
     */
    public static final androidx.compose.runtime.internal.a_2 lambdaInstance =
            new androidx.compose.runtime.internal.a_2(1254813250, LogoRow.instance, false);
}
