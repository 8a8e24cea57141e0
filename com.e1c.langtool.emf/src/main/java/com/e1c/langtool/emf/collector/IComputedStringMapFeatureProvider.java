/*
 * Provider deciding whether the value under a given key of a map feature is computed.
 */
package com.e1c.langtool.emf.collector;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EObject;

public interface IComputedStringMapFeatureProvider extends IComputedNameProvider {

	boolean isComputedMapValue(EObject object, EFeatureSettings feature, Object key);

}
