/*
 * Runs against the started plug-in and the contributions registered for the tests, checking
 * through the injector's services how contributions are created, ordered and merged, and how their
 * failures reach the log or the caller. Each test names its objects by class, so only the
 * contributions whose data is a prefix of that name take part. One test stops and restarts the
 * bundle, which builds a new injector that later test instances read.
 */
package com.e1c.langtool.emf.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.emf.collector.IComputedNameProviderRegistry;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.internal.emf.CorePlugin;
import com.e1c.langtool.internal.emf.settings.FeatureSettingsService;
import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

public class ServicesTest {

	/**
	 * Read when the test instance is made, so it is the injector of the plug-in as currently
	 * started.
	 */
	private final Injector injector = CorePlugin.getDefault().getInjector();
	/**
	 * An object of class "Doc", supported by the contributions whose data is a prefix of that
	 * name.
	 */
	private final EObject doc = Contribution.object("Doc");
	/**
	 * Settings named "title" for the name feature; their name becomes the last segment of the keys
	 * built below.
	 */
	private final EFeatureSettings title = new EFeatureSettings("title", EcorePackage.Literals.ENAMED_ELEMENT__NAME);

	/**
	 * Builds a multi-segment key: key("Doc", "title") is Doc.title, and equality depends on
	 * segment order.
	 */
	private static FeatureKey key(String first, String... next) {
		FeatureKey key = SegmentFeatureKey.create(first);
		for (String segment : next) {
			key = key.append(segment);
		}
		return key;
	}

	@Test
	public void startGivesEachServiceOnceAndStopDropsThem() throws Exception {
		for (Class<?> service : List.of(IFeatureSettingsService.class, ITranslationFeatureKeyProvider.class,
				IComputedNameService.class, IComputedNameProviderRegistry.class)) {
			// Two lookups must give the same instance, so each of these services is bound as a
			// singleton.
			assertSame(injector.getInstance(service), injector.getInstance(service));
		}
		Bundle bundle = CorePlugin.getDefault().getBundle();
		// Stopping clears the static instance, and the restart brings the bundle back to ACTIVE
		// with a fresh injector.
		bundle.stop();
		assertNull(CorePlugin.getDefault());
		bundle.start();
		assertEquals(Bundle.ACTIVE, bundle.getState());
	}

	@Test
	public void executableExtensionFactoryInjectsTheExtension() {
		// Index 3 is the contribution made through the executable extension factory; its injected
		// field must hold the shared settings service.
		Object injected = injector.getInstance(IComputedNameProviderRegistry.class).getAllProviders().get(3);
		assertSame(injector.getInstance(IFeatureSettingsService.class), ((Contribution) injected).settingsService);
	}

	@Test
	public void settingsAreMergedInProviderOrder() {
		IFeatureSettingsService service = injector.getInstance(IFeatureSettingsService.class);
		// Merged lists keep provider order, so the model provider's entry comes before the
		// interface provider's.
		assertEquals(List.of("model", "interface"),
				service.allSettingsByObject(doc).stream().map(EFeatureSettings::getName).toList());
		// Both entries are for the name feature, and the first one in provider order wins.
		assertEquals("model", service.getSettings(title.getEFeature(), doc).getName());
		assertEquals("interface", service.getInterfaceSettings(doc).get(0).getName());
		assertTrue(service.isModelFeature(title.getEFeature(), doc));
		// No provider gives settings for the abstract attribute, so the lookup yields null and the
		// interface check yields false.
		assertNull(service.getSettings(EcorePackage.Literals.ECLASS__ABSTRACT, doc));
		assertFalse(service.isInterfaceFeature(EcorePackage.Literals.ECLASS__ABSTRACT, doc));
	}

	@Test
	public void theFirstSupportingComputerGivesTheKey() {
		ITranslationFeatureKeyProvider provider = injector.getInstance(ITranslationFeatureKeyProvider.class);
		// The computer for "Doc" gives the key Doc, and the settings name title is appended to it.
		assertEquals(key("Doc", "title"), provider.getFeatureKey(doc, title));
		// The converted key is the translation followed by the settings name: tr, then title.
		assertEquals(key("tr", "title"), provider.getConvertedFeatureKey(doc, title, "tr", null));
		// Compared with a Set: each supporting contribution adds old, which appears once, and each
		// appends its own data to Doc.
		assertEquals(Set.of(key("old"), key("Doc", "Doc"), key("Doc", "D")), provider.getOldFeatureKeys(doc));
		// Three distinct keys result: the shared old plus one extended key per supporting
		// contribution.
		assertEquals(3, provider.getOldFeatureKeys(() -> key("Doc", "title")).size());
		assertNotEquals(key("Doc", "title"), key("title", "Doc"));
		// A supporting computer without a key ends the search: the feature name alone is the key.
		EObject nil = Contribution.object("Nil");
		// The Nil contribution supports this object but returns no key.
		assertNull(provider.getKey(nil));
		// With no object there is no computed key, so the key is the settings name alone.
		assertEquals(key("title"), provider.getFeatureKey(null, title));
		assertEquals(key("title"), provider.getConvertedFeatureKey(nil, title, "tr", null));
	}

	@Test
	public void errorsAreLoggedAndTheNextProviderIsAsked() {
		List<IStatus> log = new ArrayList<>();
		ILogListener listener = (status, plugin) -> log.add(status);
		// Collects every status logged while the listener is registered, which covers both calls
		// below.
		Platform.addLogListener(listener);
		// A freshly made settings service also finds the two registered settings providers.
		assertEquals(2, new FeatureSettingsService().getProviders().size());
		// The Fail contribution throws; its error is logged, and a later provider still answers
		// true.
		assertTrue(injector.getInstance(IComputedNameService.class).isComputedString(Contribution.object("Fail"), title));
		Platform.removeLogListener(listener);
		// Exactly two statuses are logged, both errors under this plug-in's ID, and only the
		// second is checked for the "failed" message.
		assertEquals(2, log.size());
		for (IStatus status : log) {
			assertEquals(IStatus.ERROR, status.getSeverity());
			assertEquals(CorePlugin.ID, status.getPlugin());
		}
		assertEquals("failed", log.get(1).getException().getMessage());
	}

	@Test
	public void cancellationAndMapValueErrorsReachTheCaller() {
		IComputedNameService service = injector.getInstance(IComputedNameService.class);
		// No provider answers true for a Doc object, so the result is false.
		assertFalse(service.isComputedString(doc, title));
		// Cancellation from a provider propagates to the caller.
		assertThrows(CancellationException.class, () -> service.isComputedString(Contribution.object("Cancel"), title));
		assertTrue(service.isComputedMapValue(Contribution.object("Fx"), title, "key"));
		// Unlike the string check, a failing map-value check passes its IllegalStateException to
		// the caller.
		assertThrows(IllegalStateException.class, () -> service.isComputedMapValue(Contribution.object("Fail"), title, "key"));
	}

}
