/*
 * One class serves as every kind of contribution the tests register, and each answer depends only
 * on the string in data, which is fixed once per instance before use. Prefix matching on class
 * names and key strings decides which instances support an object or a key, so a test chooses the
 * answering contributions by naming its object's class. Key methods build one-segment keys from
 * data or from the translation, and both computed-name checks go through isComputedMapValue.
 */
package com.e1c.langtool.emf.tests;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.emf.collector.IComputedStringFeatureProvider;
import com.e1c.langtool.emf.collector.IComputedStringMapFeatureProvider;
import com.e1c.langtool.emf.naming.FeatureKeyEObjectMigrationnExtension;
import com.e1c.langtool.emf.naming.FeatureKeyMigrationnExtension;
import com.e1c.langtool.emf.naming.IFeatureKeyComputer;
import com.e1c.langtool.emf.naming.IFeatureKeyConverterExtension;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.emf.settings.IFeatureSettingsProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.platform.ITranslateProject;
import com.google.inject.Inject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * A contribution of fragment.xml to any of the extension points. The data after the colon of its
 * class names it, and it supports the objects whose class name starts with that data. It gives
 * settings of the feature "name", from "Nil" no keys; "Cancel" and "Fail" throw. The one that
 * ExecutableExtensionFactory makes is "Injected".
 */
public class Contribution implements IExecutableExtension, IFeatureSettingsProvider, IFeatureKeyComputer,
		FeatureKeyEObjectMigrationnExtension, FeatureKeyMigrationnExtension, IFeatureKeyConverterExtension,
		IComputedStringFeatureProvider, IComputedStringMapFeatureProvider {

	/**
	 * Set only when Guice builds the instance; a test compares it with the injector's own settings
	 * service.
	 */
	@Inject
	IFeatureSettingsService settingsService;

	/**
	 * Stays "Injected" unless setInitializationData replaces it, as for the instance the injector
	 * creates.
	 */
	private String data = "Injected";

	/**
	 * Builds a bare dynamic object of a fresh EClass with the given name, so only the class name
	 * steers isSupported; object("Doc") matches instances whose data is a prefix of "Doc", such as
	 * "D".
	 */
	static EObject object(String className) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(className);
		return new DynamicEObjectImpl(eClass);
	}

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		// The registry passes the text after the colon of the class attribute here; a value that
		// is not a String fails the cast.
		this.data = (String) data;
	}

	@Override
	public List<EFeatureSettings> allSettingsByObject(EObject object) {
		// Ignores the object: one settings entry named after data, always for the ENamedElement
		// name feature.
		return List.of(new EFeatureSettings(data, EcorePackage.Literals.ENAMED_ELEMENT__NAME));
	}

	@Override
	public List<EFeatureSettings> getModelSettings(EObject object) {
		// Only an instance whose data is "model" returns the entry; every other instance gives an
		// empty list.
		return data.equals("model") ? allSettingsByObject(object) : List.of();
	}

	@Override
	public List<EFeatureSettings> getInterfaceSettings(EObject object) {
		return data.equals("interface") ? allSettingsByObject(object) : List.of();
	}

	@Override
	public boolean isSupported(EObject object) {
		// Prefix test on the class name: data "D" supports an object of class "Doc", while data
		// "Injected" does not.
		return object.eClass().getName().startsWith(data);
	}

	@Override
	public FeatureKey getFeatureKey(EObject object) {
		// Null for "Nil"; otherwise a one-segment key of data, e.g. Doc for the "Doc" instance.
		return data.equals("Nil") ? null : SegmentFeatureKey.create(data);
	}

	@Override
	public FeatureKey getConvertedFeatureKey(EObject object, String translation, ITranslateProject project) {
		// Ignores object and project, so the translation alone becomes the key: "tr" gives tr, and
		// "Nil" again gives null.
		return data.equals("Nil") ? null : SegmentFeatureKey.create(translation);
	}

	@Override
	public Collection<FeatureKey> getOldFeatureKeys(EObject object) {
		// Starts from the class name: for object "Doc" and data "D" this yields old and Doc.D.
		return getOldFeatureKeys(SegmentFeatureKey.create(object.eClass().getName()));
	}

	@Override
	public boolean isSupport(ContextTranslationKey contextTranslationKey) {
		// Compares against the dotted text of the key, so Doc.title is supported by data "Doc" or
		// "D".
		return contextTranslationKey.getFeatureKey().toString().startsWith(data);
	}

	@Override
	public Collection<FeatureKey> getOldFeatureKeys(FeatureKey featureKey) {
		// Always includes the fixed key old, plus the given key extended by data.
		return List.of(SegmentFeatureKey.create("old"), featureKey.append(data));
	}

	@Override
	public boolean isComputedString(EObject object, EFeatureSettings stringFeature) {
		// Delegates with a null map key, so the string check and the map-value check share one
		// outcome.
		return isComputedMapValue(object, stringFeature, null);
	}

	@Override
	public boolean isComputedMapValue(EObject object, EFeatureSettings feature, Object key) {
		// Checked in this order on each call: "Cancel" throws CancellationException, "Fail" throws
		// IllegalStateException, and any other data answers true.
		if (data.equals("Cancel")) {
			throw new CancellationException();
		}
		if (data.equals("Fail")) {
			throw new IllegalStateException("failed");
		}
		return true;
	}

}
