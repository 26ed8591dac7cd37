package app.evaluation;

import binding.BinderSource;

/** The binder that DispatchTask's kind 0 makes lazily for its BinderSource; it keeps that source. */
public final class ModelBinder {
    public final BinderSource source;

    public ModelBinder(BinderSource source) {
        this.source = source;
    }
}
