/*
 * Bundle activator that publishes itself statically and builds the Guice injector on start, then
 * drops both on stop, so the injector exists only while the bundle runs. The static helpers log
 * error statuses under the plug-in ID.
 */
package com.e1c.langtool.internal.emf;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's activator: holds the Guice injector that hands out the plug-in's services.
 */
public class CorePlugin extends Plugin {

	public static final String ID = "com.e1c.langtool.emf"; //$NON-NLS-1$

	private static CorePlugin plugin;

	private Injector injector;

	public static CorePlugin getDefault() {
		return plugin;
	}

	/**
	 * Uses the running instance's log, so it needs the bundle started; while it is stopped, plugin
	 * is null.
	 */
	public static void log(IStatus status) {
		plugin.getLog().log(status);
	}

	public static void logError(Throwable throwable) {
		log(createErrorStatus(throwable.getMessage(), throwable));
	}

	public static IStatus createErrorStatus(String message, Throwable throwable) {
		// Severity ERROR, code 0 and this plug-in's ID, which the tests check on logged statuses.
		return new Status(IStatus.ERROR, ID, 0, message, throwable);
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Built after plugin is set, so getDefault() already answers while the modules are created
		// and the injector is built.
		injector = Guice.createInjector(new ServiceModule(), new ExternalDependenciesModule(this));
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared in reverse order of start, before the superclass stops.
		injector = null;
		plugin = null;
		super.stop(context);
	}

	public Injector getInjector() {
		return injector;
	}

}
