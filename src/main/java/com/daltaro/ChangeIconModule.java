/*
 * Switches the launcher icon by toggling activity aliases, each alias being one icon named by what
 * its class name adds to its target's name. changeIcon checks the name, then enables the matching
 * aliases and disables the rest. getIcon reports the first alias in effect, and resetIcon selects
 * default. Results go back only through the promise.
 */
package com.daltaro;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Nullable;

/** Enables the launcher alias MainActivity + variant and disables the others. */
public class ChangeIconModule extends NativeChangeIconSpec {
  public ChangeIconModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public void changeIcon(@Nullable String variant, Promise promise) {
    String icon = variant == null ? "default" : variant;
    List<ActivityInfo> aliases = aliases();
    // Checked before any alias changes, so an unknown name leaves every alias as it was instead of
    // disabling all of them.
    if (aliases.stream().noneMatch(alias -> variant(alias).equals(icon))) {
      promise.reject("E_UNKNOWN_ICON", "No icon variant " + icon);
      return;
    }
    for (ActivityInfo alias : aliases) {
      packageManager().setComponentEnabledSetting(new ComponentName(alias.packageName, alias.name),
          variant(alias).equals(icon)
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
    }
    promise.resolve(icon);
  }

  @Override
  public void resetIcon(Promise promise) {
    changeIcon(null, promise);
  }

  @Override
  public void getIcon(Promise promise) {
    for (ActivityInfo alias : aliases()) {
      int state = packageManager().getComponentEnabledSetting(new ComponentName(alias.packageName, alias.name));
      // An alias counts as current if it was enabled explicitly, or if it was never set and is
      // enabled in the manifest. That is how default is found before any change.
      if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
          || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && alias.enabled) {
        promise.resolve(variant(alias));
        return;
      }
    }
    promise.resolve(null);
  }

  private static String variant(ActivityInfo alias) {
    // Strips as many characters as the target's name has: alias de.jalvovia.app.MainActivityant
    // with target de.jalvovia.app.MainActivity gives ant.
    return alias.name.substring(alias.targetActivity.length());
  }

  private PackageManager packageManager() {
    return getReactApplicationContext().getPackageManager();
  }

  private List<ActivityInfo> aliases() {
    try {
      // MATCH_DISABLED_COMPONENTS keeps aliases that changeIcon disabled in the list, so they can
      // be found and enabled again.
      return Arrays.stream(packageManager().getPackageInfo(getReactApplicationContext().getPackageName(),
          PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS).activities)
          .filter(activity -> activity.targetActivity != null).collect(Collectors.toList());
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
