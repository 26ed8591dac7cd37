/*
 * One Function1 lambda serves two VectorRenderer actions, picked by a caseIndex fixed at
 * construction. Case 0 ignores its argument, marks the renderer dirty and runs its invalidate
 * callback. Any other index treats the argument as a PagingCallbackHolder and draws the renderer's
 * root group, offset by the renderer's transformX and transformY, between a save and a restore.
 */
package app.ui.compose;

import app.base.Unit;

import app.function.Function1;

import app.dispatch5.MultiRoleHandler;

import app.dispatch6.MultiStateHolder;

import app.runtime.Lambda;

import app.drawing.PagingCallbackHolder;

public final /* synthetic */ class PathAnimationAction extends Lambda implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ VectorRenderer owner;

    public /* synthetic */ PathAnimationAction(VectorRenderer vectorRenderer, int i) {
        super(1);
        this.caseIndex = i;
        this.owner = vectorRenderer;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                VectorRenderer renderer = this.owner;
                // Set before the callback runs, so anything the callback triggers already sees
                // dirty as true.
                renderer.dirty = true;
                renderer.invalidateCallback.invoke();
                return Unit.INSTANCE;
            default:
                PagingCallbackHolder pagingCallbackHolder = (PagingCallbackHolder) obj;
                VectorRenderer drawingRenderer = this.owner;
                GroupOperation root = drawingRenderer.root;
                float f = drawingRenderer.transformX;
                float f2 = drawingRenderer.transformY;
                MultiStateHolder stateHolder = pagingCallbackHolder.getStateHolder();
                long timestamp = stateHolder.getTimestamp();
                // The save before the transform, and the restore plus timestamp reset in finally,
                // put the shared canvas state and timestamp back as they were, even when root.draw
                // throws.
                stateHolder.getCallback().save();
                try {
                    ((MultiRoleHandler) stateHolder.first).rotateAround(f, f2, 0L);
                    root.draw(pagingCallbackHolder);
                    return Unit.INSTANCE;
                } finally {
                    stateHolder.getCallback().restore();
                    stateHolder.setTimestamp(timestamp);
                }
        }
    }
}
