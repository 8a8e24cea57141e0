/*
 * Answers whether a string feature, or a value in a map feature, of a model object is computed. It
 * asks each registered provider that supports the object and implements the matching capability
 * interface. The first provider to say yes decides; when none do, or the object is null, the
 * answer is false.
 */
package com.e1c.langtool.internal.emf.collector;

import com.e1c.langtool.emf.collector.IComputedNameProvider;
import com.e1c.langtool.emf.collector.IComputedNameProviderRegistry;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.collector.IComputedStringFeatureProvider;
import com.e1c.langtool.emf.collector.IComputedStringMapFeatureProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.internal.emf.CorePlugin;
import com.google.inject.Inject;

import java.text.MessageFormat;
import java.util.concurrent.CancellationException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ComputedNameService implements IComputedNameService {
	
	@Inject
	private IComputedNameProviderRegistry registry;

	@Override
	public boolean isComputedString(EObject object, EFeatureSettings stringFeature) {
		if (object == null) {
			return false;
		}
		for (IComputedNameProvider provider : registry.getAllProviders()) {
			try {
				// Only providers implementing the string capability are asked, and only after
				// isSupported accepts the object.
				if (provider instanceof IComputedStringFeatureProvider && provider.isSupported(object)) {
					if (((IComputedStringFeatureProvider) provider).isComputedString(object, stringFeature)) {
						return true;
					}
				}
			} catch (Exception e) {
				// Cancellation is rethrown so an aborted operation stops; any other provider
				// failure is logged with the feature name and object URI, and the loop moves on to
				// the next provider.
				if (e instanceof CancellationException) {
					throw e;
				}
				IStatus status = CorePlugin.createErrorStatus(
						MessageFormat.format("Error while checking \"is computed\" feature \"{0}\" for object: {1}", //$NON-NLS-1$
								stringFeature.getName(), EcoreUtil.getURI(object)),
						e);
				CorePlugin.log(status);
			}
		}
		return false;
	}

	@Override
	public boolean isComputedMapValue(EObject object, EFeatureSettings feature, Object key) {
		if (object == null) {
			return false;
		}
		for (IComputedNameProvider provider : registry.getAllProviders()) {
			// Unlike the string check, no exceptions are caught here, so a failing provider ends
			// the whole check with that exception.
			if (provider instanceof IComputedStringMapFeatureProvider && provider.isSupported(object)) {
				if (((IComputedStringMapFeatureProvider) provider).isComputedMapValue(object, feature, key)) {
					return true;
				}
			}
		}
		return false;
	}

}
