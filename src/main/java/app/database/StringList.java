package app.database;

import java.util.ArrayList;

/**
 * An ArrayList of strings under a final name; it adds no members.
 */
public final class StringList extends ArrayList<String> {
}
