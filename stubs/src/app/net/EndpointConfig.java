// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (an HTTP endpoint's scheme as the R8-merged getDefaultPort reads it; the library is unidentified). Only members used.
package app.net;

/** An endpoint and its scheme (1 https, 2 http; R8 numbers the enum from 1). */
public class EndpointConfig {
    public int schemeType;
}
