/*
 * androidx.databinding.DataBindingComponent, which the data-binding compiler generates into each app
 * (the runtime, served but kept a stand-in here, names it: see ViewDataBinding). The generated component interface names the binding-adapter instances; this app's
 * adapters are static, so it holds no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
