/*
 * Lists the computed-name providers; tests read one contribution by its position.
 */
package com.e1c.langtool.emf.collector;

import java.util.List;

public interface IComputedNameProviderRegistry {

	List<IComputedNameProvider> getAllProviders();

}
