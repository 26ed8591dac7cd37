package app.binding;

import linnet.LinnetFragmentBindings;
import linnet.LinnetFragmentEntryPoint;

/**
 * Gathers the fragment-level injector and entry-point interfaces and keeps the parent AppComponent
 * for its bindings.
 */
public final class ActivityComponent implements starling.StarlingFragmentInjector, ibis.IbisFragmentInjector,
		lark.LarkFragmentInjector, pelican.PelicanFragmentInjector, pelican.PelicanFragmentEntryPoint,
		grebe.GrebeFragmentInjector, grebe.GrebeFragmentEntryPoint, grebe.GrebeFragmentBindings,
		jackdaw.JackdawFragmentInjector, linnet.LinnetFragmentInjector, LinnetFragmentEntryPoint,
		LinnetFragmentBindings, stork.StorkFragmentInjector, swallow.SwallowFragmentInjector,
		lifecycle.FragmentFactoryEntryPoint, components.ComponentMarker {
	public final AppComponent component;

	public ActivityComponent(AppComponent component) {
		this.component = component;
	}
}
