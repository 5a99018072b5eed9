package setup

import app.ui.AppResources
import crash.SessionStoreLookup
import net.rendadex.mobile.APXApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import session.SessionStore

/** The app module: the application itself and what the start and every HTTP client need. */
object ModuleDeclarations {
    @JvmField
    val MODULE = module {
        // The cast fails on first lookup if the application class is not APXApplication.
        single { androidApplication() as APXApplication }
        // One instance for every client, so SessionStoreLookup sees all their calls.
        single { SessionStore() }
        single { SessionStoreLookup(get()) }
        single { AppResources(get()) }
    }
}
