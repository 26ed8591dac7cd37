/*
 * Compose modifier nodes that route drag events, each carried by a Dispatcher whose target is a
 * DragEvent. Each DropTarget keeps previous, the descendant target found under the pointer last
 * time, and next, a target events fall back to. onMoved reuses previous while it still contains
 * the pointer, otherwise searches descendants that share TRAVERSE_KEY. It then sends enter, move
 * and exit calls to old and new targets and stores the hit in previous. The other handlers forward
 * to previous or next; onExited clears previous and onDetach clears both links.
 */
package app.dispatch4;

import inventorymanager.ui.util.ActivityUtils;

import androidx.compose.ui.Modifier.Node;


import app.utils.SyncScheduler;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.node.DelegatableNode;


import android.view.DragEvent;

public final class DropTarget extends Node implements TraversableNode, DelegatableNode {
    /** The key under which drop targets find each other in the node tree. */
    public static final Object TRAVERSE_KEY = new Object();

    /**
     * The target that contained the pointer at the last onMoved, or null when none did.
     */
    public DropTarget previous;
    /**
     * Fallback target for events when no descendant is current. It is never set in this class,
     * only cleared.
     */
    public DropTarget next;

    /**
     * A drop goes to previous when set, else to next. With neither, the drop is refused with
     * false.
     */
    public final boolean onDrop(Dispatcher event) {
        DropTarget previous = this.previous;
        boolean accepted;
        if (previous == null) {
            DropTarget next = this.next;
            accepted = next != null ? next.onDrop(event) : false;
        } else {
            accepted = previous.onDrop(event);
        }
        return accepted;
    }

    /**
     * Unlike onDrop, next takes priority over previous.
     */
    public final void onEntered(Dispatcher event) {
        DropTarget next = this.next;
        if (next == null) {
            DropTarget previous = this.previous;
            if (previous != null) {
                previous.onEntered(event);
            }
        } else {
            next.onEntered(event);
        }
    }

    /**
     * Both links are told to exit, then previous is cleared, so the next onMoved searches again.
     */
    public final void onExited(Dispatcher event) {
        DropTarget next = this.next;
        if (next != null) {
            next.onExited(event);
        }
        DropTarget previous = this.previous;
        if (previous != null) {
            previous.onExited(event);
        }
        this.previous = null;
    }

    public final void onMoved(Dispatcher event) {
        DropTarget previous = this.previous;
        DropTarget current;
        DragEvent dragEvent;
        // keep the previous target while the pointer is still inside it, otherwise search the children
        if (previous != null && SyncScheduler.containsPoint(previous, ActivityUtils.packFloats((dragEvent = (DragEvent) event.target).getX(), dragEvent.getY()))) {
            current = previous;
        } else if (getNode().isAttached()) {
            // The Ref holder lets the lambda report the hit, because locals captured by a lambda
            // must be effectively final.
            kotlin.jvm.internal.Ref.ObjectRef found = new kotlin.jvm.internal.Ref.ObjectRef();
            final long position = ActivityUtils.packFloats(((DragEvent) event.target).getX(), ((DragEvent) event.target).getY());
            // The first attached drop target under the pointer becomes the current one; the walk stops there.
            androidx.compose.ui.node.TraversableNodeKt.traverseDescendants(this, (kotlin.jvm.functions.Function1<TraversableNode, TraverseDescendantsAction>) child -> {
                if (child instanceof DropTarget && ((DropTarget) child).getNode().isAttached() && SyncScheduler.containsPoint((DropTarget) child, position)) {
                    found.element = child;
                    return TraverseDescendantsAction.CancelTraversal;
                }
                return TraverseDescendantsAction.ContinueTraversal;
            });
            current = (DropTarget) ((TraversableNode) found.element);
        } else {
            current = null;
        }
        // The pointer moved onto a target from none: it gets enter then move, and the fallback
        // next is told to exit.
        if (current != null && previous == null) {
            current.onEntered(event);
            current.onMoved(event);
            DropTarget next = this.next;
            if (next != null) {
                next.onExited(event);
            }
        } else if (current == null && previous != null) {
            DropTarget next = this.next;
            if (next != null) {
                next.onEntered(event);
                next.onMoved(event);
            }
            previous.onExited(event);
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(current, previous)) {
            if (current != null) {
                current.onEntered(event);
                current.onMoved(event);
            }
            if (previous != null) {
                previous.onExited(event);
            }
        } else if (current != null) {
            current.onMoved(event);
        } else {
            DropTarget next = this.next;
            if (next != null) {
                next.onMoved(event);
            }
        }
        // Stored so the next call can reuse this hit and detect a change.
        this.previous = current;
    }

    /**
     * Forwards like onEntered, trying next before previous.
     */
    public final void onChanged(Dispatcher event) {
        DropTarget next = this.next;
        if (next == null) {
            DropTarget previous = this.previous;
            if (previous != null) {
                previous.onChanged(event);
            }
        } else {
            next.onChanged(event);
        }
    }

    @Override
    public final Object getTraverseKey() {
        // Every DropTarget returns the same key, which is what lets traverseDescendants in onMoved
        // reach other drop targets.
        return TRAVERSE_KEY;
    }

    @Override
    public final void onDetach() {
        // Both links are dropped on detach, so a detached node keeps no references to other
        // targets.
        this.next = null;
        this.previous = null;
    }
}
