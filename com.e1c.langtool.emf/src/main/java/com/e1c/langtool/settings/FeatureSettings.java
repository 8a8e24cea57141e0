package com.e1c.langtool.settings;

/**
 * Settings of a translated feature, known by its name.
 */
public class FeatureSettings {

	private final String name;

	public FeatureSettings(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
