package viewmodels

import org.koin.dsl.module

/** The screens' view models. */
object ViewModelModule {
    @JvmField
    val MODULE = module {
    }
}
