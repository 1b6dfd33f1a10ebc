package expo.modules.cardlink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import com.facebook.react.bridge.BridgeReactContext;
import expo.modules.kotlin.modules.AppContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExpoCardlinkModuleTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<String> events = new ArrayList<>();
  private final ExpoCardlinkModule module = new ExpoCardlinkModule();

  @Before
  public void initialize() {
    module.setAppContext(new AppContext(new BridgeReactContext(app), Robolectric.buildActivity(Activity.class).get()));
    module.setEventListener((name, body) -> events.add(name + body.values()));
    module.call("setSmsEnabled", true);
    module.call("initialize", "sdk-key", "de");
  }

  private void verifySms() {
    module.call("requestSmsToken", "+491701234567", "123456", "Muster", "Erika");
    List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("CardlinkSms");
    module.call("verifySmsToken", sms.get(sms.size() - 1).msg);
  }

  @Test
  public void smsTokenIsRequestedAndVerified() {
    module.call("verifySmsToken", "123456");
    module.call("requestSmsToken", "+491701234567", "123456", "Muster", "Erika");
    module.call("verifySmsToken", "bad");
    verifySms();
    assertEquals(List.of("onStateChanged[INITIALIZED]", "onError[WRONG_ORDER, no SMS sent, REQUEST_SMS_TOKEN]",
        "onStateChanged[SMS_SENT]", "onError[INVALID_SMS_TOKEN, wrong SMS token, VERIFY_SMS_TOKEN]",
        "onStateChanged[SMS_SENT]", "onStateChanged[SMS_VERIFIED]"), events);
  }

  @Test
  public void scanReportsPrescriptionsOnlyWithAnActivity() {
    verifySms();
    events.clear();
    module.call("startScan", "", "654321");
    assertEquals("onProgressUpdate[100]", events.get(4));
    assertTrue(events.get(5).startsWith("onPrescriptionTokens[[\"Task/160.654.321/$accept?ac="));
    assertEquals("onPrescriptionBundles[[{\"id\":\"160.654.321\",\"patient\":\"Erika Muster\"}]]", events.get(6));
    assertEquals("onStateChanged[SCAN_DONE]", events.get(7));

    module.setAppContext(new AppContext(null, null));
    events.clear();
    module.call("startScan", "", "654321");
    assertEquals(List.of(), events);
  }

  @Test
  public void nfcQueriesAskAndroidAndNeedAReactContext() {
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
    assertEquals(List.of(false, true), List.of(module.call("isNfcEnabled"), module.call("isNfcHardwareAvailable")));

    module.setAppContext(new AppContext(null, null));
    assertNull(module.call("isNfcEnabled"));
    assertNull(module.call("isNfcHardwareAvailable"));
  }

  @Test
  public void setLogLevelTakesOnlyAConstantsExactName() {
    module.call("setLogLevel", "DEBUG");
    assertThrows(IllegalArgumentException.class, () -> module.call("setLogLevel", "debug"));
  }

  @Test
  public void scanNeedsTheSmsStepUnlessItIsDisabled() {
    module.call("startScan", "", "654321");
    module.call("setSmsEnabled", false);
    module.call("startScan", "", "654321");
    assertEquals("onError[WRONG_ORDER, SMS not verified, VERIFY_SMS_TOKEN]", events.get(1));
    assertEquals("onStateChanged[SCAN_DONE]", events.get(events.size() - 1));
  }

  @Test
  public void stopScanAndShutdownReportTheirStates() {
    module.call("stopScan");
    module.call("shutdown");
    module.call("startScan", "", "654321");
    assertEquals(List.of("onStateChanged[INITIALIZED]", "onStateChanged[SCAN_STOPPED]", "onStateChanged[SHUT_DOWN]",
        "onError[WRONG_ORDER, not initialized, INITIALIZE]"), events);
  }

  @Test
  public void refusesBlankFieldsAndBadCans() {
    module.call("requestSmsToken", "+491701234567", "123456", " ", "Erika");
    module.call("requestSmsToken", "+491701234567", "12345a", "Muster", "Erika");
    module.call("initialize", " ", "de");
    assertEquals(List.of("onStateChanged[INITIALIZED]", "onError[INVALID_INPUT, blank field, CHECK_INPUT]",
        "onError[INVALID_CAN, CAN is not six digits, CHECK_CAN]",
        "onError[INVALID_INPUT, blank SDK key, CHECK_INPUT]"), events);
  }
}
