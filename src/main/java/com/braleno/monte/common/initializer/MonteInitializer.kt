package com.braleno.monte.common.initializer

import G0.g_2
import android.content.Context
import androidx.startup.Initializer

/**
 * Starts the Koin application before the Application is created.
 */
class MonteInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val appDeclaration = d8.b_2(context, 1)
        // Only one global Koin application may be registered.
        synchronized(i8.a_2.a) {
            val koinApplication = g8.a_2()
            // The check and the assignment share the lock, so two concurrent starts cannot both
            // pass.
            if (i8.a_2.b != null) {
                throw g_2("A Koin Application has already been started")
            }
            i8.a_2.b = koinApplication.a
            appDeclaration.invoke(koinApplication)
            koinApplication.a.j()
        }
    }

    /**
     * Depends on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()
}
