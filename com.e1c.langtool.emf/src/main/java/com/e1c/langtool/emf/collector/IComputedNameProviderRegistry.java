package com.e1c.langtool.emf.collector;

import java.util.List;

/**
 * The providers contributed to the computedNameProviders extension point.
 */
public interface IComputedNameProviderRegistry {

	List<IComputedNameProvider> getAllProviders();

}
