/*
 * Client-side ObjectWrapper for a binder with no local implementation.
 * ObjectWrapper.Stub.asInterface returns it in that case.
 */
package app.dynamic.wrapper;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class ObjectWrapperProxy extends BaseBinderProxy implements ObjectWrapper {
  public ObjectWrapperProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
  }
}
