package com.e1c.langtool.emf.collector;

import org.eclipse.emf.ecore.EObject;

/**
 * Tells which features of the EMF objects it supports are computed; contributed to the
 * computedNameProviders extension point.
 */
public interface IComputedNameProvider {

	boolean isSupported(EObject object);

}
