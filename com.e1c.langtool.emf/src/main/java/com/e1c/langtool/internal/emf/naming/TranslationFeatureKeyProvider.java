/*
 * Builds translation keys for model objects and their features from key computers contributed
 * through an extension point, loaded lazily once and shared by every method. Plain keys come from
 * the first computer that supports the object. Migration lookups instead gather old keys from
 * every computer with the matching extension interface. Conversion tries the first supporting
 * converter and falls back to the plain key, so the registration order of computers decides which
 * one wins for an object.
 */
package com.e1c.langtool.internal.emf.naming;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.emf.naming.FeatureKeyEObjectMigrationnExtension;
import com.e1c.langtool.emf.naming.FeatureKeyMigrationnExtension;
import com.e1c.langtool.emf.naming.IFeatureKeyComputer;
import com.e1c.langtool.emf.naming.IFeatureKeyConverterExtension;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.internal.emf.CorePlugin;
import com.e1c.langtool.platform.ITranslateProject;
import com.e1c.langtool.settings.FeatureSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class TranslationFeatureKeyProvider implements ITranslationFeatureKeyProvider {

    private static final String ATT_CLASS = "class"; //$NON-NLS-1$
    private static final String EXTENSION_POINT_ID = "featureKeyComputers"; //$NON-NLS-1$

    /**
     * Lazily filled unmodifiable list; volatile for the double-checked load in getKeyComputers.
     */
    private volatile List<IFeatureKeyComputer> keyComputers;

    @Override
	public FeatureKey getFeatureKey(EObject object, FeatureSettings featureSettings) {
	    // An object key K yields K extended by the feature name; with no object key the result
	    // holds only the feature name, so two objects without computer keys get equal keys for the
	    // same feature.
	    FeatureKey keyFqn = getKey(object);
		if (keyFqn != null) {
			return keyFqn.append(featureSettings.getName());
		}
		return SegmentFeatureKey.create(featureSettings.getName());
	}
	
    @Override
	public FeatureKey getKey(EObject object) {
        FeatureKey keyFqn = null;
        if (object == null) {
            return keyFqn;
        }
        // Only the first computer whose isSupported accepts the object is consulted; the loop
        // stops there even if that computer returns null, so later computers are never tried.
        for (IFeatureKeyComputer computer : getKeyComputers()) {
            if (computer.isSupported(object)) {
                keyFqn = computer.getFeatureKey(object);
                break;
            }
        }
        return keyFqn;
    }

	private List<IFeatureKeyComputer> getKeyComputers() {
		if (keyComputers != null) {
			return keyComputers;
		}
		// The class lock plus the second null check makes loading happen once; computers whose
		// class fails to instantiate are logged and left out, and the cached list is not rebuilt.
		synchronized (TranslationFeatureKeyProvider.class) {
			if (keyComputers != null) {
				return keyComputers;
			}
	        final List<IFeatureKeyComputer> allComputers = new ArrayList<>();
	        // Here the extension point is looked up by namespace and simple name rather than by
	        // one full identifier.
	        IConfigurationElement[] configElements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.e1c.langtool.emf", EXTENSION_POINT_ID); //$NON-NLS-1$
	        for (IConfigurationElement configElement : configElements) {
	            try {
					allComputers.add((IFeatureKeyComputer) configElement.createExecutableExtension(ATT_CLASS));
				} catch (CoreException e) {
					CorePlugin.logError(e);
				}
	        }
	        keyComputers = List.copyOf(allComputers);
	        return keyComputers;
		}
	}

	@Override
    public Collection<FeatureKey> getOldFeatureKeys(EObject object) {
	    // A set merges duplicates when several migration computers report the same old key; a null
	    // object yields an empty set.
	    Set<FeatureKey> keys = new HashSet<>();
        if (object == null) {
            return keys;
        }
        for (IFeatureKeyComputer computer : getKeyComputers()) {
            // Every supporting migration computer contributes, unlike getKey, which stops at the
            // first.
            if (computer instanceof FeatureKeyEObjectMigrationnExtension
                    && computer.isSupported(object)) {
                Collection<FeatureKey> oldKeys = ((FeatureKeyEObjectMigrationnExtension) computer).getOldFeatureKeys(object);
                if (oldKeys != null && !oldKeys.isEmpty()) {
                    keys.addAll(oldKeys);
                }
            }
        }
        return keys;
    }

    @Override
    public Collection<FeatureKey> getOldFeatureKeys(ContextTranslationKey contextTranslationKey) {
        Set<FeatureKey> keys = new HashSet<>();
        if (contextTranslationKey == null) {
            return keys;
        }
        for (IFeatureKeyComputer computer : getKeyComputers()) {
            // Support is judged on the whole context key, yet only its feature key is handed to
            // the computer.
            if (computer instanceof FeatureKeyMigrationnExtension
                    && ((FeatureKeyMigrationnExtension) computer).isSupport(contextTranslationKey)) {
                Collection<FeatureKey> oldKeys = ((FeatureKeyMigrationnExtension) computer)
                        .getOldFeatureKeys(contextTranslationKey.getFeatureKey());
                if (oldKeys != null && !oldKeys.isEmpty()) {
                    keys.addAll(oldKeys);
                }
            }
        }
        return keys;
    }

	@Override
	public FeatureKey getConvertedFeatureKey(EObject object, FeatureSettings featureSettings, String translation, ITranslateProject project) {
		FeatureKey keyFqn = null;
		if (object == null) {
			return keyFqn;
		}
		// Computers that support the object but lack the converter interface are skipped, so the
		// converter may be a different computer from the one getKey would pick.
		for (IFeatureKeyComputer computer : getKeyComputers()) {
			if (computer instanceof IFeatureKeyConverterExtension
					&& computer.isSupported(object)) {
				keyFqn = ((IFeatureKeyConverterExtension)computer).getConvertedFeatureKey(object, translation, project);
				break;
			}
		}
		// When no converter applies, or it returns null, the plain key path runs and looks up the
		// computers a second time.
		if (keyFqn != null) {
			return keyFqn.append(featureSettings.getName());
		}
		return getFeatureKey(object, featureSettings);
	}

}
