/*
 * Returns an EMF object's old feature keys, which the key provider gathers across extensions.
 */
package com.e1c.langtool.emf.naming;

import com.e1c.langtool.collector.FeatureKey;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface FeatureKeyEObjectMigrationnExtension {

	Collection<FeatureKey> getOldFeatureKeys(EObject object);

}
