/*
 * Same function-style toString as h_2, but built on c_2, so the context comes from the completion,
 * and the arity is whatever the constructor is given rather than a fixed 2.
 */
package Mb;

import Ub.FunctionBase;
import Ub.Intrinsics;
import Ub.Reflection;

import coroutine.Continuation;

public abstract class i extends c_2 implements FunctionBase {
    private final int arity;

    public i(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // Ub.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        String obj = super.toString();
        return obj;
    }
}
