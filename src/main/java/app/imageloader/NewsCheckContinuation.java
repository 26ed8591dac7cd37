/*
 * Resumes a suspended NewsChecker.checkNews call: invokeSuspend stores the resumed result, sets
 * the sign bit of label and calls checkNews again with this same continuation, whose fields carry
 * state between calls.
 */
package app.imageloader;

import com.norvirix.twics.inventorymanager.task.NewsChecker;

/**
 * A continuation class to make a job resumable from the latest suspending function.
 */
public final class NewsCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NewsChecker spilledChecker;
    public Object result;
    public int label;
    public final NewsChecker checker;

    public NewsCheckContinuation(NewsChecker checker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.checker.checkNews(this);
    }
}
