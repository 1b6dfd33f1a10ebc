/*
 * Tests ExpoCardlinkModule through the module's call path and checks the events it forwards, in
 * order. Each event is recorded as its name followed by the body's values, such as
 * onStateChanged[INITIALIZED].
 */
package expo.modules.cardlink

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import com.facebook.react.bridge.BridgeReactContext
import expo.modules.kotlin.modules.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExpoCardlinkModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  private val events = mutableListOf<String>()
  private val module = ExpoCardlinkModule()

  @Before
  fun initialize() {
    module.appContext = AppContext(BridgeReactContext(app), Robolectric.buildActivity(Activity::class.java).get())
    module.eventListener = { name, body -> events += name + body.values }
    // Switching SMS on and initializing gives each test the same start. initialize clears any sent
    // code and verification, which is why every expected list begins with INITIALIZED.
    module.call("setSmsEnabled", true)
    module.call("initialize", "key", "de")
  }

  @Test
  fun smsTokenIsRequestedAndVerified() {
    // With no code requested yet, the expected action is REQUEST_SMS_TOKEN. After a request, a
    // wrong code names VERIFY_SMS_TOKEN instead.
    module.call("verifySmsToken", "123456")
    module.call("requestSmsToken", "+4917012", "123456", "Muster", "Erika")
    module.call("verifySmsToken", "bad")
    module.call("verifySmsToken", ShadowLog.getLogsForTag("CardlinkSms")[0].msg)
    assertEquals(listOf("onStateChanged[INITIALIZED]", "onError[INVALID_SMS_TOKEN, wrong SMS token, REQUEST_SMS_TOKEN]",
      "onStateChanged[SMS_SENT]", "onError[INVALID_SMS_TOKEN, wrong SMS token, VERIFY_SMS_TOKEN]", "onStateChanged[SMS_VERIFIED]"), events)
  }

  @Test
  fun scanNeedsAnActivityAndTheSmsStepUnlessDisabled() {
    // The first scan is refused because SMS is required and not yet verified. With SMS off, the
    // same CAN scans, and 654321 becomes task 160.654.321.
    module.call("startScan", "", "654321")
    module.call("setSmsEnabled", false)
    module.call("startScan", "", "654321")
    // Without an activity, this scan neither emits nor throws, so the list still ends with
    // SCAN_DONE.
    module.appContext = AppContext(null, null)
    module.call("startScan", "", "654321")
    assertEquals(listOf("onStateChanged[INITIALIZED]", "onError[WRONG_ORDER, SMS not verified, VERIFY_SMS_TOKEN]",
      "onStateChanged[SCANNING]", "onProgressUpdate[25]", "onProgressUpdate[50]", "onProgressUpdate[75]",
      "onProgressUpdate[100]", "onPrescriptionTokens[[\"Task/160.654.321/\$accept?ac=${"key160.654.321".hashCode().toUInt()}\"]]",
      "onPrescriptionBundles[[{\"id\":\"160.654.321\"}]]", "onStateChanged[SCAN_DONE]"), events)
  }

  @Test
  fun nfcQueriesAskAndroidAndNeedAReactContext() {
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    // NFC hardware that is present but switched off gives false, true. Without a React context,
    // both queries give null.
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
    val nfc = { listOf(module.call("isNfcEnabled"), module.call("isNfcHardwareAvailable")) }
    assertEquals(listOf(false, true), nfc())
    module.appContext = AppContext(null, null)
    assertEquals(listOf(null, null), nfc())
  }

  @Test
  fun setLogLevelTakesOnlyAConstantsExactName() {
    module.call("setLogLevel", "DEBUG")
    // Lower case is refused with IllegalArgumentException rather than mapped to DEBUG.
    assertThrows(IllegalArgumentException::class.java) { module.call("setLogLevel", "debug") }
  }

  @Test
  fun stopScanAndShutdownReportTheirStates() {
    module.call("stopScan")
    module.call("shutdown")
    // stopScan and shutdown report without checking initialization, but shutdown clears the SDK
    // key, so this scan is refused as not initialized.
    module.call("startScan", "", "654321")
    assertEquals(listOf("onStateChanged[INITIALIZED]", "onStateChanged[SCAN_STOPPED]", "onStateChanged[SHUT_DOWN]",
      "onError[WRONG_ORDER, not initialized, INITIALIZE]"), events)
  }
}
