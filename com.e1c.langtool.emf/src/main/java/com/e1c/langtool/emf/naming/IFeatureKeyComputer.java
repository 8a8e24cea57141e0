package com.e1c.langtool.emf.naming;

import com.e1c.langtool.collector.FeatureKey;

import org.eclipse.emf.ecore.EObject;

/**
 * Computes the feature key of the EMF objects it supports; contributed to the featureKeyComputers
 * extension point.
 */
public interface IFeatureKeyComputer {

	boolean isSupported(EObject object);

	FeatureKey getFeatureKey(EObject object);

}
