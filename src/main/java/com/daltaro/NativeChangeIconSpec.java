/*
 * Declares the abstract React Native module contract that gives JavaScript three promise-based
 * icon operations under one fixed module name. A concrete subclass implements changeIcon,
 * resetIcon and getIcon, and answers through the Promise each receives.
 */
package com.daltaro;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeChangeIconSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this string, so JavaScript finds the module by it; renaming it breaks that
   * lookup.
   */
  public static final String NAME = "ChangeIcon";

  public NativeChangeIconSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The annotation lets variant be null, so implementations must handle a missing value.
   */
  @ReactMethod
  public abstract void changeIcon(@Nullable String variant, Promise promise);

  @ReactMethod
  public abstract void resetIcon(Promise promise);

  @ReactMethod
  public abstract void getIcon(Promise promise);
}
