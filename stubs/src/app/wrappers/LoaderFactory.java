// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (a Glide ModelLoaderFactory (file or data-url loader factory of the kind-28 branch); Glide is in the build, but which of its loaders (FileLoader, DataUrlLoader) R8 merged here can't be told, so it stays). Only members used.
package app.wrappers;

/** A loader factory; kind is the role R8 gave it. */
public class LoaderFactory {
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }
}
