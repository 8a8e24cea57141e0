/*
 * Supplies the shared base factory with this plugin's bundle and Guice injector, both read from
 * the CorePlugin default instance on every call.
 */
package com.e1c.langtool.internal.emf;

import com._1c.g5.wiring.AbstractGuiceAwareExecutableExtensionFactory;
import com.google.inject.Injector;

import org.osgi.framework.Bundle;

public class ExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return CorePlugin.getDefault().getBundle();
	}

	@Override
	protected Injector getInjector() {
		return CorePlugin.getDefault().getInjector();
	}

}
