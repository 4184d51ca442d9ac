/*
 * Builds one Koin Module once, when the class loads, by running ModuleInit on a fresh module
 * declaration and then publishing it.
 */
package app.di.module;

import org.koin.core.module.Module;

public abstract class DiModule {
    public static final Module module;

    static {
        ModuleInit moduleInit = ModuleInit.INSTANCE;
        Module moduleDeclaration = new Module(false);
        moduleInit.invoke(moduleDeclaration);
        module = moduleDeclaration;
    }
}
