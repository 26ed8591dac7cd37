package app.billing2;

/**
 * Utility class for building URLs.
 * <p>
 * It supports different URL types through the kind field:
 * <ul>
 *   <li>1 = URL with scheme, host, port</li>
 *   <li>Other values default to standard Object.toString()</li>
 * </ul>
 */
public final class UrlBuilder {
    /** The kind of URL being built */
    public final int kind;
    
    /** The host component of the URL */
    public String host;
    
    /** The port component of the URL */
    public int port;
    
    /** The scheme component of the URL */
    public String scheme;

    /**
     * Creates a new UrlBuilder for the specified URL type.
     *
     * @param kind The type of URL to build (1 = URL with components, other = default)
     */
    public UrlBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Converts the URL components to a string representation.
     * <p>
     * For kind=1, builds a URL string with scheme, host, and port components,
     * adding IPv6 brackets when needed and only including non-default ports.
     * </p>
     *
     * @return The URL as a string
     */
    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                // Host and scheme must be set first; a null host or scheme throws
                // NullPointerException below.
                var builder = new StringBuilder();
                builder.append(scheme);
                builder.append("://");
                if (host.indexOf(':') != -1) {
                    builder.append('[');
                    builder.append(host);
                    builder.append(']');
                } else {
                    builder.append(host);
                }
                // A port of -1 means unset and takes the scheme default, so it is dropped below,
                // e.g. https with -1 gives no :443.
                int port = this.port;
                if (port == -1) {
                    if (scheme.equals("http")) {
                        port = 80;
                    } else if (scheme.equals("https")) {
                        port = 443;
                    }
                }
                int defaultPort = -1;
                if (scheme.equals("http")) {
                    defaultPort = 80;
                } else if (scheme.equals("https")) {
                    defaultPort = 443;
                }
                if (port != defaultPort) {
                    builder.append(':');
                    builder.append(port);
                }
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
