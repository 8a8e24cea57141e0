/*
 * Guice module created with the plugin whose doConfigure adds no bindings of its own.
 */
package com.e1c.langtool.internal.emf;

import com._1c.g5.wiring.AbstractServiceAwareModule;

import org.eclipse.core.runtime.Plugin;

public class ExternalDependenciesModule extends AbstractServiceAwareModule {

	public ExternalDependenciesModule(Plugin plugin) {
		super(plugin);
	}

	@Override
	protected void doConfigure() {
	}

}
