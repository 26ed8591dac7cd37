// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (a Glide ModelLoader built over a LoaderFactory (the kind-28 branch); Glide is in the build, but which of its loaders (FileLoader, DataUrlLoader) R8 merged here can't be told, so it stays). Only members used.
package app.wrappers;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/** A model loader of the unidentified kind-28 factory; it handles no model here. */
public class DirectLoader implements ModelLoader<Object, Object> {
    public final LoaderFactory factory;
    public final int kind;

    public DirectLoader(LoaderFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
