// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (Firebase Installations PersistedInstallationEntry (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)); obfuscated name). Only members used.
package b7;

/** A stored installation: a the Fid, b the registration status, c the auth token, d the refresh token, e expires-in seconds, f token creation seconds, g the error. */
public class a_2 {
    public final String a;
    public final int b;
    public final String c;
    public final String d;
    public final Long e;
    public final Long f;
    public final String g;

    public a_2(String fid, int status, String authToken, String refreshToken, Long expiresIn, Long tokenCreation, String fisError) {
        this.a = fid;
        this.b = status;
        this.c = authToken;
        this.d = refreshToken;
        this.e = expiresIn;
        this.f = tokenCreation;
        this.g = fisError;
    }
}
