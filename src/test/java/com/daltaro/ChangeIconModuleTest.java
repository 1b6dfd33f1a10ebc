/*
 * Runs ChangeIconModule under Robolectric, getting it through the package as a host app would. It
 * records every promise outcome and alias state in one list, then compares that list with the
 * expected sequence.
 */
package com.daltaro;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.Promise;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeIconModuleTest {
  @Test
  public void switchesOnlyToDeclaredIcons() {
    List<Object> results = new ArrayList<>();
    // Every Promise method appends its name and first argument, so reject shows its error code and
    // resolve shows its value.
    Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[] {Promise.class},
        (proxy, method, args) -> results.add(method.getName() + " " + args[0]));
    BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    NativeChangeIconSpec module = (NativeChangeIconSpec) new ChangeIconPackage().createNativeModules(context).get(0);

    module.getIcon(promise);
    module.changeIcon("ant", promise);
    module.getIcon(promise);
    // Reads each alias's stored state straight from the package manager rather than through the
    // module.
    for (String icon : "default ant dab eng fam kba leu muc spl".split(" ")) {
      results.add(context.getPackageManager()
          .getComponentEnabledSetting(new ComponentName(context, "de.jalvovia.app.MainActivity" + icon)));
    }
    // A rejected name changes nothing: the next getIcon still reports ant, and resetIcon then
    // brings back default.
    module.changeIcon("nope", promise);
    module.getIcon(promise);
    module.resetIcon(promise);
    module.getIcon(promise);
    // 1 is enabled, 2 disabled
    assertEquals(List.of("resolve default", "resolve ant", "resolve ant", 2, 1, 2, 2, 2, 2, 2, 2, 2,
        "reject E_UNKNOWN_ICON", "resolve ant", "resolve default", "resolve default"), results);
  }
}
