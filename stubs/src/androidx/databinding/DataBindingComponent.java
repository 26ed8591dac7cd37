/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which Maven Central does not serve.
 * The generated component interface names the binding-adapter instances; this app's
 * adapters are static, so it holds no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
