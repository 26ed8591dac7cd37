/*
 * Value holding a session id, with equality, hash and text form all taken from that id alone.
 */
package app.session;

import jvm.Intrinsics;

import text.StringBuilders;

public final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            Intrinsics.g(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionDetails)) {
                return false;
            }
            if (!Intrinsics.b(this.sessionId, ((SessionDetails) obj).sessionId)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Equal ids give equal hashes, which keeps hashCode consistent with equals.
            return this.sessionId.hashCode();
        }

        public final String toString() {
            // The text starts with the class and field name, and the id and a closing parenthesis
            // follow it.
            StringBuilder sb2 = new StringBuilder("SessionDetails(sessionId=");
            return StringBuilders.appendWithSuffix(sb2, this.sessionId, ')');
        }
    }
