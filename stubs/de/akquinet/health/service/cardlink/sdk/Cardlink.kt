// Stand-in for the CardLink SDK, its server and the NFC card; the SMS code goes to the log tag CardlinkSms.
package de.akquinet.health.service.cardlink.sdk

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.util.Log
import de.akquinet.health.service.cardlink.sdk.CardlinkAction.*
import de.akquinet.health.service.cardlink.sdk.CardlinkError.*
import de.akquinet.health.service.cardlink.sdk.CardlinkState.*
import kotlin.random.Random

/**
 * Runs the whole card-link flow synchronously in one singleton, with no card read: initialize
 * stores the key, requestSmsToken logs a random six-digit code, verifySmsToken compares it, and
 * startScan (needing verification unless SMS is turned off) emits progress 25 to 100, then one
 * token and one bundle built from the CAN. Each step reports through the callback that initialize
 * sets.
 */
enum class CardlinkState { INITIALIZED, SMS_SENT, SMS_VERIFIED, SCANNING, SCAN_DONE, SCAN_STOPPED, SHUT_DOWN }

enum class CardlinkError { INVALID_INPUT, INVALID_CAN, INVALID_SMS_TOKEN, WRONG_ORDER }

enum class CardlinkAction { CHECK_INPUT, CHECK_CAN, INITIALIZE, REQUEST_SMS_TOKEN, VERIFY_SMS_TOKEN }

enum class LogLevel { DEBUG, INFO, WARN, ERROR }

interface ICardlinkCallback {
  fun onStateChanged(state: CardlinkState)
  fun onError(error: CardlinkError, message: String, expectedAction: CardlinkAction)
  fun onPrescriptionBundles(bundles: List<String>)
  fun onPrescriptionTokens(tokens: String)
  fun onProgressUpdate(progress: Int)
}

object Cardlink {
  private var callback: ICardlinkCallback? = null
  private var sdkKey = ""
  private var smsCode: String? = null
  private var smsVerified = false
  private var smsEnabled = true
  private var debug = false
  private var logLevel = LogLevel.INFO

  fun initialize(sdkKey: String, callback: ICardlinkCallback, language: String) {
    this.callback = callback
    if (sdkKey.isBlank()) return refuse(INVALID_INPUT, "blank SDK key", CHECK_INPUT)
    this.sdkKey = sdkKey
    smsCode = null
    smsVerified = false
    report(INITIALIZED)
  }

  fun requestSmsToken(phoneNumber: String, cardAccessNumber: String, lastName: String, firstName: String) {
    if (!ready() || !validCan(cardAccessNumber)) return
    if (listOf(phoneNumber, lastName, firstName).any { it.isBlank() }) {
      return refuse(INVALID_INPUT, "blank field", CHECK_INPUT)
    }
    smsCode = "%06d".format(Random.nextInt(1_000_000)).also { Log.i("CardlinkSms", it) }
    smsVerified = false
    report(SMS_SENT)
  }

  fun verifySmsToken(smsToken: String) {
    if (!ready()) return
    if (smsToken != smsCode) {
      return refuse(INVALID_SMS_TOKEN, "wrong SMS token", if (smsCode == null) REQUEST_SMS_TOKEN else VERIFY_SMS_TOKEN)
    }
    smsVerified = true
    report(SMS_VERIFIED)
  }

  fun startScan(cardAccessNumber: String, activity: Activity) {
    if (!ready() || !validCan(cardAccessNumber)) return
    if (smsEnabled && !smsVerified) return refuse(WRONG_ORDER, "SMS not verified", VERIFY_SMS_TOKEN)
    report(SCANNING)
    for (progress in 25..100 step 25) callback!!.onProgressUpdate(progress)
    val taskId = "160.${cardAccessNumber.take(3)}.${cardAccessNumber.drop(3)}"
    callback!!.onPrescriptionTokens("[\"Task/$taskId/\$accept?ac=${(sdkKey + taskId).hashCode().toUInt()}\"]")
    callback!!.onPrescriptionBundles(listOf("{\"id\":\"$taskId\"}"))
    report(SCAN_DONE)
  }

  fun stopScan() = report(SCAN_STOPPED)

  fun shutdown() {
    report(SHUT_DOWN)
    sdkKey = ""
  }

  fun isNfcEnabled(context: Context) = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

  fun isNfcHardwareAvailable(context: Context) = context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

  fun setSmsEnabled(enabled: Boolean) { smsEnabled = enabled }

  fun setDebug(debug: Boolean) { this.debug = debug }

  fun setLogLevel(logLevel: LogLevel) { this.logLevel = logLevel }

  private fun ready() = sdkKey.isNotEmpty().also {
    if (!it) refuse(WRONG_ORDER, "not initialized", INITIALIZE)
  }

  private fun validCan(can: String) = can.matches(Regex("\\d{6}")).also {
    if (!it) refuse(INVALID_CAN, "CAN is not six digits", CHECK_CAN)
  }

  private fun report(state: CardlinkState) {
    log(LogLevel.INFO, "$state")
    callback?.onStateChanged(state)
  }

  // Without a callback there is no one to tell, so the call fails.
  private fun refuse(error: CardlinkError, message: String, action: CardlinkAction) {
    log(LogLevel.ERROR, message)
    (callback ?: error(message)).onError(error, message, action)
  }

  private fun log(level: LogLevel, message: String) {
    if (debug || level >= logLevel) Log.println(Log.DEBUG + level.ordinal, "Cardlink", message)
  }
}
