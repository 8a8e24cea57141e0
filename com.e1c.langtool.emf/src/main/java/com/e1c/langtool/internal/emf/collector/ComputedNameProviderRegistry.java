/*
 * Discovers computed name providers registered under one extension point, creating each provider
 * once and caching the result for every later caller.
 */
package com.e1c.langtool.internal.emf.collector;

import com.e1c.langtool.emf.collector.IComputedNameProvider;
import com.e1c.langtool.emf.collector.IComputedNameProviderRegistry;
import com.e1c.langtool.internal.emf.CorePlugin;
import com.google.inject.Singleton;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

@Singleton
public class ComputedNameProviderRegistry implements IComputedNameProviderRegistry {

    private static final String EXTENSION_POINT_ID = "com.e1c.langtool.emf.computedNameProviders"; //$NON-NLS-1$
    private static final String ATT_CLASS = "class"; //$NON-NLS-1$

    /**
     * Null until the first successful load; volatile so a thread that skips the lock sees the
     * fully built list.
     */
    private volatile List<IComputedNameProvider> providers = null;

    @Override
    public List<IComputedNameProvider> getAllProviders() {
		if (providers != null) {
			return providers;
		}
        // Locking on the class object rather than this instance serializes loading across every
        // instance; the second null check stops a thread that waited on the lock from loading
        // again.
        synchronized (ComputedNameProviderRegistry.class) {
            if (providers != null) {
                return providers;
            }
            final List<IComputedNameProvider> allProviders = new LinkedList<>();
            IConfigurationElement[] configElements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID);
            for (IConfigurationElement configElement : configElements) {
                try {
					allProviders.add((IComputedNameProvider) configElement.createExecutableExtension(ATT_CLASS));
				} catch (CoreException e) {
					CorePlugin.logError(e);
				}
            }
            // The unmodifiable copy is cached even when empty, so extensions added later are not
            // picked up.
            providers = List.copyOf(allProviders);
            return providers;
        }
    }

}
