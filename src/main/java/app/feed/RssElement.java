/*
 * Lists the RSS element names as ElementTag constants built in the static block. Four of them
 * carry the itunes: prefix, and each uses the type code 2 where the Atom constants use 1.
 */
package app.feed;

import common.ElementTag;

public final class RssElement extends ElementTag {
    public static final RssElement ITUNES_IMAGE;

    public static final RssElement ITUNES_KEYWORDS;

    public static final RssElement ITUNES_SUBTITLE;

    public static final RssElement ITUNES_SUMMARY;

    public static final RssElement LINK;

    public static final RssElement RSS;

    public static final RssElement TITLE;

    public static final RssElement URL;

    static {
        // The prefix stays inside the name string, so "itunes:image" is a single name, not a
        // namespace plus a local name.
        ITUNES_IMAGE = new RssElement("itunes:image", 2);
        ITUNES_KEYWORDS = new RssElement("itunes:keywords", 2);
        ITUNES_SUBTITLE = new RssElement("itunes:subtitle", 2);
        ITUNES_SUMMARY = new RssElement("itunes:summary", 2);
        LINK = new RssElement("link", 2);
        RSS = new RssElement("rss", 2);
        TITLE = new RssElement("title", 2);
        URL = new RssElement("url", 2);
    }

    public RssElement(String name, int type) {
        super(name, type);
    }
}
