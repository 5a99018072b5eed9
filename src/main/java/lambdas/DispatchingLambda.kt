/*
 * Implements one function object whose invoke casts the captured target and the argument to the
 * types that its mode expects, then runs the matching branch. The branches cover
 * dependency-injection setup, collection and JSON helpers, persistence callbacks, UI state updates
 * and menu handling. Mode 13 builds its own mode-0 instance to declare the Android context before
 * loading the remaining modules. If the mode and the target do not match, the first cast in the
 * chosen branch throws.
 */
package lambdas

import android.app.Application
import android.content.Context
import android.view.MenuItem
import androidx.lifecycle.i0_2
import binding.Binder
import app.cameraui.PickerOwnerFragment
import app.cameraui.RelayListAdapter
import com.google.android.gms.internal.measurement.b4_2
import connection.SQLiteConnection
import core.KoinApplication
import data.DataModule
import database.Database
import app.di.BeanDefinition
import definition.DefinitionHandle
import app.di.DefinitionKind
import app.device.Device
import app.device.DeviceSet
import app.ui.EventSearchDuration
import eventsearch.ClockFragment
import app.eventsearch.EventSearchOptionsFragment
import eventsearch.TimeRangeDialog
import format.ColumnRegistry
import graphics.LayerScope
import hosts.ActivityHolder
import hosts.SetStepEnabledRunnable
import app.callbacks.KoinModules
import instance.ModuleDefinition
import java.time.LocalDateTime
import jobs.Job
import jobs.Owner
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import logger.Logger
import logging.EmptyLogger
import logging.Level
import menu.MenuHelper
import module.ModuleBuilder
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.ui.MainActivity
import net.rendadex.mobile.ui.player.ExportOptionsActivity
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import org.json.JSONArray
import org.json.JSONObject
import persistence.AppConfig
import persistence.ConfigResolver
import persistence.DatabaseHolder
import platform.PlatformLogger
import registry.CoreModule
import runtime.State
import schema.FieldRegistry
import screens.ViewModelHolder
import services.ServiceModule
import setup.ModuleDeclarations
import sql.SqlTask
import states.ViewState
import text.RegexSearch
import viewmodels.ViewModelModule
import app.layout.VisualState
import app.worker.WorkerModule

/** One function object whose behaviour is chosen by [mode]; [target] is the captured value. */
class DispatchingLambda(@JvmField val target: Any?, @JvmField val mode: Int) : (Any?) -> Any? {

    /**
     * The owner is ignored and mode 3 is used, so invoking the result cancels the given job.
     */
    constructor(job: Job, owner: Owner) : this(job, 3)

    /**
     * Side-effect branches return Unit; the others return their computed value. Any mode not
     * matched below falls to the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val context = target as Context
            val module = p1 as ModuleBuilder
            // An Application is registered as a singleton under the Application type and then also
            // bound to Context. Any other Context is registered only under the Context type.
            if (context is Application) {
                val provider = ContextProvider(context, 0)
                val kind = DefinitionKind.Singleton
                val type = Application::class
                val scope = CoreModule.APPLICATION_QUALIFIER
                val definition = BeanDefinition(scope, type, null, provider, kind)
                val factory = ModuleDefinition(definition)
                module.add(factory)
                // The application is also registered under Context.
                Binder.bind(DefinitionHandle(module, factory), Context::class)
            } else {
                val provider = ContextProvider(context, 1)
                val kind = DefinitionKind.Singleton
                val type = Context::class
                val scope = CoreModule.APPLICATION_QUALIFIER
                val definition = BeanDefinition(scope, type, null, provider, kind)
                module.add(ModuleDefinition(definition))
            }
            Unit
        }
        // Returns true when the device is absent from the set's devices; mode 2 applies the same
        // test to a plain list.
        1 -> !(target as DeviceSet).devices.contains(p1 as Device)
        2 -> !(target as ArrayList<*>).contains(p1 as Device)
        3 -> {
            val job = target as Job
            // The throwable is cast but not used, so the job is cancelled with no cause whatever
            // value arrives, including null.
            p1 as Throwable?
            job.cancel(null)
            Unit
        }
        // JSONArray.get throws JSONException for an out-of-range index, and the cast fails if the
        // element is not a JSONObject.
        4 -> (target as JSONArray).get(p1 as Int) as JSONObject
        5 -> {
            val task = target as SqlTask
            // The connection argument is only type-checked; the branch returns the task's own call
            // result.
            p1 as SQLiteConnection
            task.call()
        }
        6 -> {
            (target as DatabaseHolder).database = p1 as Database
            Unit
        }
        7 -> (target as ConfigResolver).resolve(p1 as AppConfig)
        8 -> {
            val registry = target as FieldRegistry
            val index = p1 as Int
            // Builds "name: type" for the index. For example, index 1 named "count" yields "count:
            // " followed by that element's typeName(). An index beyond either list throws.
            registry.names[index] + ": " + registry.elements[index].typeName()
        }
        9 -> {
            val registry = target as ColumnRegistry
            val index = p1 as Int
            registry.names[index] + ": " + registry.elementAt(index).typeName()
        }
        // Modes 10 and 21 and the fallback branch all pass a selected menu item to MenuHelper, for
        // MainActivity, VideoPlayerActivity and SearchOptionsActivity respectively.
        10 -> MenuHelper.handleMenuItem(target as MainActivity, p1 as MenuItem)
        // A collection that contains itself is printed as "(this Collection)" instead of recursing
        // into its own toString; a null element becomes "null".
        11 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
        12 -> {
            val map = target as AbstractMap<*, *>
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            // The key and the value are each checked for being the map itself, so an entry renders
            // as "key=value" without recursing into the map's own toString.
            val builder = StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        13 -> {
            val application = target as APXApplication
            val koinApplication = p1 as KoinApplication
            val level = Level.INFO
            val koin = koinApplication.koin
            val logger: Logger = PlatformLogger()
            logger.level = level
            // Only one logger may be installed; if any non-empty logger is already present,
            // startup stops before the field is replaced.
            if (koin.logger !is EmptyLogger) {
                throw IllegalStateException(
                    "Trying to register Koin logger '$logger' but ${koin.logger} is already registered!"
                )
            }
            koin.logger = logger
            // The message is written only when the logger's level is at or below INFO.
            if ((koin.logger.level as Level) <= level) {
                koin.logger.display(level, "[init] declare Android Context")
            }
            // The context module is loaded first, with override always allowed, so the context
            // bindings exist before the other modules are loaded.
            val declareContext = DispatchingLambda(application, 0)
            val contextModule = ModuleBuilder()
            declareContext.invoke(contextModule)
            koin.loadModules(listOf(contextModule), true)
            val declareApp = ModuleDeclarations(0)
            val appModule = ModuleBuilder()
            declareApp.invoke(appModule)
            // These six modules are loaded together using the override setting taken from the Koin
            // application.
            val modules = listOf(
                appModule,
                KoinModules.coreModule,
                ServiceModule.MODULE,
                DataModule.MODULE,
                ViewModelModule.MODULE,
                WorkerModule.MODULE
            )
            val allowOverride = koinApplication.allowOverride
            // The load is only timed when INFO messages are logged.
            if ((koin.logger.level as Level) <= level) {
                val start = TimeSource.Monotonic.markNow()
                koin.loadModules(modules, allowOverride)
                val elapsed = start.elapsedNow()
                // The count is taken from the instance registry after the load. Elapsed
                // microseconds divided by 1000 gives fractional milliseconds; for example, 2500 µs
                // is logged as 2.5 ms.
                val count = koin.instanceRegistry.instances.size
                koin.logger.log(
                    level,
                    "Started $count definitions in ${elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0} ms"
                )
            } else {
                koin.loadModules(modules, allowOverride)
            }
            Unit
        }
        14 -> {
            val holder = target as ViewModelHolder
            val newState = p1 as ViewState
            // The new view state replaces the holder's current one; the first argument is passed
            // as null.
            holder.state.updateState(null, newState)
            Unit
        }
        15 -> {
            val holder = target as ActivityHolder
            val enabled = p1 as Boolean
            // When there is no current activity, the enabled flag is dropped; otherwise the update
            // runs on that activity's UI thread.
            val activity = holder.currentActivity()
            activity?.runOnUiThread(SetStepEnabledRunnable(holder, enabled))
            Unit
        }
        16 -> (target as RegexSearch).indexOf(p1 as Int)
        17 -> {
            val state = target as State<*>
            val scope = p1 as LayerScope
            // The scale and the alpha are each read from the state's current value at the moment
            // it is accessed.
            scope.setScale((state.value as VisualState).scale)
            scope.setAlpha((state.value as VisualState).alpha)
            Unit
        }
        18 -> {
            val fragment = target as PickerOwnerFragment
            // The time is stored first because applyTime receives the stored field, and refresh
            // runs only after the time has been applied.
            fragment.pendingTime = p1 as Long
            fragment.applyTime(fragment.pendingTime)
            fragment.refresh()
            Unit
        }
        19 -> {
            val activity = target as ExportOptionsActivity
            val items = p1 as ArrayList<*>
            // The confirm button is enabled only when at least one item is selected; an empty list
            // disables it.
            activity.binding.confirmButton.isEnabled = !items.isEmpty()
            activity.selectedItems = items
            Unit
        }
        20 -> {
            val adapter = target as RelayListAdapter
            // The flag is ignored, so every call posts another runnable that runs after a 2000 ms
            // delay.
            p1 as Boolean
            adapter.handler.postDelayed(i0_2(adapter, 25), 2000L)
            Unit
        }
        21 -> MenuHelper.handleMenuItem(target as VideoPlayerActivity, p1 as MenuItem)
        22 -> {
            val dialog = target as TimeRangeDialog
            val time = p1 as Long
            // The callback is optional, and the dialog is dismissed even when no callback is set.
            dialog.onResult?.invoke(time)
            dialog.dismissWith(false, false)
            Unit
        }
        23 -> {
            val fragment = target as ClockFragment
            val newDateTime = p1 as LocalDateTime
            val viewModel = fragment.viewModel
            val selectedTime = viewModel.selectedTime
            // The value written to selectedTime is computed by b4_2.k from the picked date-time
            // and the view model's startTime.
            val adjusted = b4_2.k(newDateTime, viewModel.startTime)
            selectedTime.updateState(null, adjusted)
            Unit
        }
        // The chosen duration is forwarded to the fragment, and the branch returns Unit.
        24 -> {
            (target as EventSearchOptionsFragment).applyDuration(p1 as EventSearchDuration)
            Unit
        }
        else -> MenuHelper.handleMenuItem(target as SearchOptionsActivity, p1 as MenuItem)
    }
}
