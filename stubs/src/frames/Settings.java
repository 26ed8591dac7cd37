// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (gRPC OkHttp's framed.Settings; grpc-okhttp is not in the build).
package frames;

/** HTTP/2 settings by id, with the ids that were set. */
public final class Settings {
    public final int[] values = new int[10];
    private int set;

    public boolean isSet(int id) {
        return (set & (1 << id)) != 0;
    }

    public Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            set |= 1 << id;
            values[id] = value;
        }
        return this;
    }
}
