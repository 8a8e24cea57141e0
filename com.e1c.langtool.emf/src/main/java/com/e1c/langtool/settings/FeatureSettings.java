/*
 * Named settings of a feature, with the name fixed at construction.
 */
package com.e1c.langtool.settings;

public class FeatureSettings {

	private final String name;

	public FeatureSettings(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
