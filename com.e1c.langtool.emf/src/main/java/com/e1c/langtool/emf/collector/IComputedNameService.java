package com.e1c.langtool.emf.collector;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EObject;

/**
 * Tells whether a string feature, or a value of a string map feature, of an EMF object is computed.
 */
public interface IComputedNameService {

	boolean isComputedString(EObject object, EFeatureSettings stringFeature);

	boolean isComputedMapValue(EObject object, EFeatureSettings feature, Object key);

}
