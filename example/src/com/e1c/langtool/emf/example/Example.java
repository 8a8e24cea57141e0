/*
 * Shows one class contributing settings, key computing, conversion, migration and computed-string
 * answers, and on start drives the core services with EClass objects of its own. Each name in the
 * system property becomes an EClass; the settings service supplies the settings of its name
 * feature, and the key provider builds the current, converted and old keys, which are printed
 * together with the computed-string answer. Start needs the core plug-in already started, since it
 * reads that plug-in's injector.
 */
package com.e1c.langtool.emf.example;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.collector.IComputedStringFeatureProvider;
import com.e1c.langtool.emf.naming.FeatureKeyEObjectMigrationnExtension;
import com.e1c.langtool.emf.naming.IFeatureKeyComputer;
import com.e1c.langtool.emf.naming.IFeatureKeyConverterExtension;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.emf.settings.IFeatureSettingsProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.internal.emf.CorePlugin;
import com.e1c.langtool.platform.ITranslateProject;
import com.google.inject.Injector;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The README's example. Its plugin.xml contributes this class to the three extension points: it
 * gives settings of the feature "name" and keys a named element by its name, if not empty.
 * Started, it prints what the services answer for a class of each name in the property "names".
 */
public class Example implements BundleActivator, IFeatureSettingsProvider, IFeatureKeyComputer,
		FeatureKeyEObjectMigrationnExtension, IFeatureKeyConverterExtension, IComputedStringFeatureProvider {

	@Override
	public void start(BundleContext context) {
		Injector injector = CorePlugin.getDefault().getInjector();
		ITranslationFeatureKeyProvider keys = injector.getInstance(ITranslationFeatureKeyProvider.class);
		// Splitting with limit -1 keeps empty parts: an unset property yields one empty name, and
		// "a," yields "a" and an empty name.
		for (String name : System.getProperty("names", "").split(",", -1)) { //$NON-NLS-1$ //$NON-NLS-2$
			EClass object = EcoreFactory.eINSTANCE.createEClass();
			object.setName(name);
			// Looked up per name through the injector; these settings give the segment that the
			// key provider appends to the object's key.
			EFeatureSettings settings = injector.getInstance(IFeatureSettingsService.class)
					.getSettings(EcorePackage.Literals.ENAMED_ELEMENT__NAME, object);
			System.out.printf("'%s': settings %s, key %s, converted %s, old %s, computed %s%n", name, //$NON-NLS-1$
					settings.getName(), keys.getFeatureKey(object, settings),
					keys.getConvertedFeatureKey(object, settings, "en", null), keys.getOldFeatureKeys(object), //$NON-NLS-1$
					injector.getInstance(IComputedNameService.class).isComputedString(object, settings));
		}
	}

	@Override
	public void stop(BundleContext context) {
	}

	@Override
	public List<EFeatureSettings> allSettingsByObject(EObject object) {
		// The same single entry for every object, always for the ENamedElement name feature.
		return List.of(new EFeatureSettings("name", EcorePackage.Literals.ENAMED_ELEMENT__NAME)); //$NON-NLS-1$
	}

	@Override
	public List<EFeatureSettings> getModelSettings(EObject object) {
		// Every entry counts as model settings.
		return allSettingsByObject(object);
	}

	@Override
	public List<EFeatureSettings> getInterfaceSettings(EObject object) {
		// This provider gives no interface settings for any object.
		return List.of();
	}

	@Override
	public boolean isSupported(EObject object) {
		// Empty names are not supported, so this computer declines the empty name that an unset
		// property produces.
		return object instanceof ENamedElement named && !named.getName().isEmpty();
	}

	@Override
	public FeatureKey getFeatureKey(EObject object) {
		// The cast relies on isSupported having accepted the object; for "Foo" the key is Foo.
		return SegmentFeatureKey.create(((ENamedElement) object).getName());
	}

	@Override
	public Collection<FeatureKey> getOldFeatureKeys(EObject object) {
		// Prefixes the name with old: for "Foo" the old key is old.Foo.
		return List.of(SegmentFeatureKey.create("old").append(((ENamedElement) object).getName())); //$NON-NLS-1$
	}

	@Override
	public FeatureKey getConvertedFeatureKey(EObject object, String translation, ITranslateProject project) {
		// Appends the translation to the current key, so "Foo" with "en" gives Foo.en.
		return getFeatureKey(object).append(translation);
	}

	@Override
	public boolean isComputedString(EObject object, EFeatureSettings stringFeature) {
		// Answers that every string it is asked about is computed.
		return true;
	}

}
