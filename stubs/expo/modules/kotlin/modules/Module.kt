// Stand-in for Expo's module runtime: what ExpoCardlinkModule calls, and the host's part.
package expo.modules.kotlin.modules

import android.app.Activity
import com.facebook.react.bridge.ReactContext

class AppContext(val reactContext: ReactContext?, val currentActivity: Activity?)

abstract class Module {
  var appContext = AppContext(null, null)
  var eventListener: (String, Map<String, Any?>) -> Unit = { _, _ -> }
  private val built by lazy { definition() }

  abstract fun definition(): ModuleDefinitionBuilder

  fun sendEvent(name: String, body: Map<String, Any?>) {
    require(name in built.events) { "undeclared event $name" }
    eventListener(name, body)
  }

  // What an AsyncFunction throws here is its promise's rejection; Unit resolves as null.
  fun call(name: String, vararg args: Any?) = built.functions.getValue(name)(args.toList()).takeUnless { it == Unit }
}

fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block)

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ModuleDefinitionBuilder {
  val events = mutableSetOf<String>()
  val functions = mutableMapOf<String, (List<Any?>) -> Any?>()

  // The name is ignored here, unlike Expo, where Name sets the name the module is exposed under in
  // JavaScript.
  fun Name(name: String) {}

  fun Events(vararg names: String) { events += names }

  fun Function(name: String, body: () -> Any?) { functions[name] = { body() } }

  fun AsyncFunction(name: String, body: () -> Any?) { functions[name] = { body() } }

  // A member extension, so that a lambda without parameters takes the overload above.
  fun <P0> ModuleDefinitionBuilder.AsyncFunction(name: String, body: (P0) -> Any?) { functions[name] = { body(it[0] as P0) } }

  fun <P0, P1> AsyncFunction(name: String, body: (P0, P1) -> Any?) { functions[name] = { body(it[0] as P0, it[1] as P1) } }

  fun <P0, P1, P2, P3> AsyncFunction(name: String, body: (P0, P1, P2, P3) -> Any?) {
    functions[name] = { body(it[0] as P0, it[1] as P1, it[2] as P2, it[3] as P3) }
  }
}
