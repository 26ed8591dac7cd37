/*
 * Rebuilds the allow-list of event names from an incoming set. Each name is checked character by
 * character and may be replaced by the result of v0_2.c. The kept names are gathered in a fresh
 * set, which is copied into allowedEvents at the end. EventDispatchListener reads allowedEvents
 * and messageSink when an event is dispatched, so filter has to run before dispatch for any name
 * to pass.
 */
package analytics.events;

import java.util.HashSet;

import m6.n_2;

import app.font.v0_2;

public final class AllowListEventFilter implements EventFilter {
    public HashSet allowedEvents;
    public x6.b_2 messageSink;

    @Override
    public final void filter(HashSet eventNamesToMap) {
        n_2 reservedNames;
        // allowedEvents is emptied before the loop, so a call that keeps no names leaves the
        // allow-list empty rather than holding old entries.
        HashSet snapshot = this.allowedEvents;
        snapshot.clear();
        // newEvents is a set, so the 50-name cap counts distinct stored names: duplicates, or two
        // names that map to the same result, take up one slot.
        HashSet newEvents = new HashSet();
        nextEvent:
        for (String raw : (HashSet<String>) eventNamesToMap) {
            // At most 50 names are taken over
            if (newEvents.size() >= 50) {
                break;
            }
            reservedNames = PagingStateHolder.crashlyticsBreadcrumbNoOp;
            if (raw != null && raw.length() != 0) {
                int first = raw.codePointAt(0);
                // A name starts with a letter or '_' and goes on with letters, digits or '_'
                if (Character.isLetter(first) || first == 95) {
                    int cp = Character.charCount(first);
                    int length = raw.length();
                    while (cp < length) {
                        int codePointAt = raw.codePointAt(cp);
                        if (codePointAt != 95 && !Character.isLetterOrDigit(codePointAt)) {
                            continue nextEvent;
                        }
                        cp += Character.charCount(codePointAt);
                    }
                    if (raw.length() == 0) {
                        continue;
                    } else {
                        int first2 = raw.codePointAt(0);
                        // This second pass accepts only a letter first, so "_start" passes the
                        // check above but is dropped here, while "a1_b" passes both checks and is
                        // kept.
                        if (Character.isLetter(first2)) {
                            int cp2 = Character.charCount(first2);
                            int length2 = raw.length();
                            while (cp2 < length2) {
                                int codePointAt2 = raw.codePointAt(cp2);
                                if (codePointAt2 != 95 && !Character.isLetterOrDigit(codePointAt2)) {
                                    continue nextEvent;
                                }
                                cp2 += Character.charCount(codePointAt2);
                            }
                            // The checks run on the incoming name; a non-null result from v0_2.c
                            // replaces it and is stored without being checked again.
                            String mapped = v0_2.c(raw, v0_2.e, v0_2.g);
                            if (mapped != null) {
                                raw = mapped;
                            }
                            newEvents.add(raw);
                        }
                    }
                }
            }
        }
        snapshot.addAll(newEvents);
    }
}
