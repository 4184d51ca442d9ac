package com.braleno.monte.common.initializer

import android.content.Context
import androidx.startup.Initializer
import app.di.module.DiModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.dsl.KoinAppDeclaration

/**
 * Starts the Koin application before the Application is created.
 */
class MonteInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val appDeclaration: KoinAppDeclaration = { androidContext(context); modules(DiModule.module) }
        // Only one global Koin application may be registered.
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            // The check and the assignment share the lock, so two concurrent starts cannot both
            // pass.
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            appDeclaration.invoke(koinApplication)
            // Registers the application and creates its eager instances.
            GlobalContext.startKoin(koinApplication)
        }
    }

    /**
     * Depends on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()
}
