package app.dispatch4;

import inventorymanager.ui.util.ActivityUtils;

import app.coroutine.ModelBinder;

import app.drag.DragTraversal;

import app.utils.SyncScheduler;

import app.node.KeyedNode;
import app.node.NodeDelegate;
import app.node.ViewUtils;

import Ub.k_2;
import Ub.x_2;

import android.view.DragEvent;

public final class DropTarget extends ModelBinder implements KeyedNode, NodeDelegate {
    public DropTarget previous;
    public DropTarget next;

    /**
     * The drop goes to the target the pointer is in, else to the next target; with neither it is
     * declined.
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
     * Both the next and the previous target are notified, and the previous target is cleared so a
     * later move starts a fresh enter.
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
        } else if (node.attached) {
            x_2 found = new x_2();
            ViewUtils.traverseDescendants(this, new DragTraversal(5, found, (Object) this, event));
            current = (DropTarget) ((KeyedNode) found.W);
        } else {
            current = null;
        }
        // When the pointer enters a child, that child gets enter and move before the next target
        // is told it was left.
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
        } else if (!k_2.b(current, previous)) {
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
        // The target found here becomes the one kept on the next move, or null when no child
        // contains the pointer.
        this.previous = current;
    }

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
        return PagingStateHolder.KEY;
    }

    @Override
    public final void onDetach() {
        // Both links are cleared on detach so no event reaches targets after removal.
        this.next = null;
        this.previous = null;
    }
}
