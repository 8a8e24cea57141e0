/*
 * Answers whether a string feature, or one value of a map feature, of an object is computed.
 */
package com.e1c.langtool.emf.collector;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EObject;

public interface IComputedNameService {

	boolean isComputedString(EObject object, EFeatureSettings stringFeature);

	boolean isComputedMapValue(EObject object, EFeatureSettings feature, Object key);

}
