/*
 * Defines the Atom feed element names as shared ElementTag constants. Each one is created once in
 * the static block below, with the element's local name and the type code 1, so the names live in
 * a single place.
 */
package app.feed;

import common.ElementTag;

public final class AtomElement extends ElementTag {
    public static final AtomElement FEED;

    public static final AtomElement NAME;

    public static final AtomElement CATEGORY;

    public static final AtomElement CONTENT;

    public static final AtomElement SUMMARY;

    public static final AtomElement ID;

    public static final AtomElement ENTRY;

    public static final AtomElement PUBLISHED;

    public static final AtomElement ICON;

    public static final AtomElement LINK;

    public static final AtomElement SUBTITLE;

    public static final AtomElement TITLE;

    public static final AtomElement UPDATED;

    static {
        FEED = new AtomElement("feed", 1);
        NAME = new AtomElement("name", 1);
        CATEGORY = new AtomElement("category", 1);
        CONTENT = new AtomElement("content", 1);
        SUMMARY = new AtomElement("summary", 1);
        ID = new AtomElement("id", 1);
        ENTRY = new AtomElement("entry", 1);
        PUBLISHED = new AtomElement("published", 1);
        ICON = new AtomElement("icon", 1);
        LINK = new AtomElement("link", 1);
        SUBTITLE = new AtomElement("subtitle", 1);
        TITLE = new AtomElement("title", 1);
        UPDATED = new AtomElement("updated", 1);
    }

    /**
     * Public, so more tags can be made outside this class. The name and type code go straight to
     * ElementTag unchanged.
     */
    public AtomElement(String name, int type) {
        super(name, type);
    }
}
