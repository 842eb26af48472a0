package app.dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import binder.BaseBinderStub;

public interface ObjectWrapper extends IInterface {
  public abstract class Stub extends BaseBinderStub implements ObjectWrapper {
    public Stub() {
      // This descriptor must match the one in asInterface and ObjectWrapperProxy, or local lookup
      // and transactions will not line up.
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * Downcast a binder object to an {@link ObjectWrapper} interface.
     *
     * @return {@link ObjectWrapper} interface if possible, otherwise it will build an {@link
     *     ObjectWrapperProxy} object.
     */
    @RecentlyNonNull
    public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
      if (binder == null) {
        return null;
      }
      // A binder in this process returns its local object, which is used directly; any other
      // binder is wrapped in a proxy.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (iInterface instanceof ObjectWrapper) {
        return (ObjectWrapper) iInterface;
      }
      return new ObjectWrapperProxy(binder);
    }
  }
}
