/*
 * Exposes the Cardlink SDK to JavaScript as the Expo module "ExpoCardlink". The initialize
 * function registers one callback object that turns each SDK callback into the JS event of the
 * same name, so no events arrive before initialize has run. Most other functions pass their
 * arguments straight to static Cardlink calls. The NFC checks and startScan first need a context
 * or activity from appContext and skip the SDK call when it is missing.
 */
package expo.modules.cardlink

import de.akquinet.health.service.cardlink.sdk.Cardlink
import de.akquinet.health.service.cardlink.sdk.CardlinkAction
import de.akquinet.health.service.cardlink.sdk.CardlinkError
import de.akquinet.health.service.cardlink.sdk.CardlinkState
import de.akquinet.health.service.cardlink.sdk.ICardlinkCallback
import de.akquinet.health.service.cardlink.sdk.LogLevel
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ExpoCardlinkModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("ExpoCardlink")

    // Each sendEvent name used in the callback below matches one entry here.
    Events("onStateChanged", "onError", "onPrescriptionBundles", "onPrescriptionTokens", "onProgressUpdate")

    AsyncFunction("initialize") { sdkKey: String, language: String ->
     Cardlink.initialize(sdkKey, object : ICardlinkCallback {
        override fun onStateChanged(state: CardlinkState) {
          // Enum values cross to JS as their constant names, so JS compares plain strings.
          sendEvent("onStateChanged", mapOf("state" to state.name))
        }

        override fun onError(error: CardlinkError, message: String, expectedAction: CardlinkAction) {
         sendEvent("onError", mapOf(
            "error" to error.name,
            "message" to message,
            "expectedAction" to expectedAction.name
          ))
        }

        override fun onPrescriptionBundles(bundles: List<String>) {
         // The list of bundle strings reaches JS as an array under the key "bundles".
         sendEvent("onPrescriptionBundles", mapOf("bundles" to bundles))
        }

        override fun onPrescriptionTokens(tokens: String) {
         sendEvent("onPrescriptionTokens", mapOf("tokens" to tokens))
        }

        override fun onProgressUpdate(progress: Int) {
         sendEvent("onProgressUpdate", mapOf("progress" to progress))
        }
      }, language)
    }

    // The first argument is accepted but not used here.
    AsyncFunction("startScan") { _: String, cardAccessNumber: String ->
      appContext.currentActivity?.let { activity ->
        Cardlink.startScan(cardAccessNumber, activity)
      }
    }

    Function("isNfcEnabled") {
      // When reactContext is null the let block is skipped and JS receives null instead of a
      // Boolean.
      appContext.reactContext?.let { context ->
        Cardlink.isNfcEnabled(context)
      }
    }

    Function("isNfcHardwareAvailable") {
      appContext.reactContext?.let { context ->
        Cardlink.isNfcHardwareAvailable(context)
      }
    }

    AsyncFunction("requestSmsToken") { phoneNumber: String, cardAccessNumber: String, lastName: String, firstName: String ->
      Cardlink.requestSmsToken(phoneNumber, cardAccessNumber, lastName, firstName)
    }

    AsyncFunction("verifySmsToken") { smsToken: String ->
      Cardlink.verifySmsToken(smsToken)
    }

    AsyncFunction("updateNfcMessage") { message: String ->
    }

    Function("updateNfcErrorMessages") {
    }

    AsyncFunction("setSmsEnabled") { enabled: Boolean ->
      Cardlink.setSmsEnabled(enabled)
    }

    AsyncFunction("setDebug") { debug: Boolean ->
       Cardlink.setDebug(debug)
    }

    // valueOf matches constant names exactly and case-sensitively; any other string throws
    // IllegalArgumentException and fails the call.
    AsyncFunction("setLogLevel") { logLevel: String ->
      Cardlink.setLogLevel(LogLevel.valueOf(logLevel))
    }

    AsyncFunction("stopScan") {
      Cardlink.stopScan()
    }

    AsyncFunction("shutdown") {
      Cardlink.shutdown()
    }
  }
}
