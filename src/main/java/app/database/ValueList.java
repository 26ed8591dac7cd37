/*
 * Another ArrayList of strings under its own final name; it adds no members.
 */
package app.database;

import java.util.ArrayList;

public final class ValueList extends ArrayList<String> {
}
