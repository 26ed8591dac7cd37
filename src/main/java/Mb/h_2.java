/*
 * Extends g_2 with FunctionBase, fixing the arity at 2, and describes itself as a rendered lambda
 * until it is bound to a completion.
 */
package Mb;

import Ub.FunctionBase;
import Ub.Intrinsics;
import Ub.Reflection;

import coroutine.Continuation;

public abstract class h_2 extends g_2 implements FunctionBase {
    public final int arity;

    public h_2(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override // Ub.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion the text comes from Reflection.factory and is checked to be non-null;
        // once a completion exists the parent's string is returned instead.
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        String obj = super.toString();
        return obj;
    }
}
