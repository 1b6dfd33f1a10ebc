/*
 * Runs both native modules once under Robolectric and prints each call with what it resolved,
 * rejected or emitted, asserting nothing. The system properties icon and can choose the inputs and
 * default to dab and 123456. The SMS code is read back from the CardlinkSms log, so the SMS step
 * completes without a phone.
 */
package de.jalvovia.app

import android.app.Activity
import com.daltaro.ChangeIconPackage
import com.daltaro.NativeChangeIconSpec
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Promise
import expo.modules.cardlink.ExpoCardlinkModule
import expo.modules.kotlin.modules.AppContext
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HostExample {
  @Test
  fun run() {
    val context = BridgeReactContext(RuntimeEnvironment.getApplication())
    val changeIcon = ChangeIconPackage().createNativeModules(context)[0] as NativeChangeIconSpec
    val promise = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
      println("  ${method.name} ${args[0]}")
    } as Promise
    fun callIcon(name: String, vararg args: Any?) {
      println("ChangeIcon.$name${args.toList()}")
      // Finds the first public method with that name by reflection and passes the promise as the
      // last argument, so overloads are not told apart.
      changeIcon.javaClass.methods.first { it.name == name }.invoke(changeIcon, *args, promise)
    }
    callIcon("changeIcon", System.getProperty("icon", "dab"))
    callIcon("getIcon")
    callIcon("resetIcon")

    val cardlink = ExpoCardlinkModule()
    cardlink.appContext = AppContext(context, Robolectric.buildActivity(Activity::class.java).get())
    cardlink.eventListener = { name, body -> println("  event $name $body") }
    fun call(name: String, vararg args: Any?) {
      println("ExpoCardlink.$name${args.toList()}")
      // A thrown exception is printed as a reject line rather than ending the run.
      println(runCatching { cardlink.call(name, *args) }.fold({ "  resolve $it" }, { "  reject ${it.message}" }))
    }
    val can = System.getProperty("can", "123456")
    call("initialize", "sdk-key", "de")
    call("requestSmsToken", "+491701234567", can, "Muster", "Erika")
    // firstOrNull gives null when no code was logged, for example when requestSmsToken was
    // refused.
    call("verifySmsToken", ShadowLog.getLogsForTag("CardlinkSms").firstOrNull()?.msg)
    call("startScan", "", can)
    call("stopScan")
    call("shutdown")
  }
}
