package binding;

/**
 * The owner whose lazily made binder app.evaluation.DispatchTask's kind 0 returns (new
 * ModelBinder(source)). Nothing in this version creates that kind; the type is named by the
 * branch alone.
 */
public interface BinderSource {
}
