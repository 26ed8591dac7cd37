/*
 * Saves the progress of PagingStateHolder.collectSubscribers between suspensions: its fields hold
 * that function's working values, and label holds its resume point.
 */
package app.session;

import continuations.ContinuationImpl;

import coroutine.Continuation;

import sync.Mutex;

import java.util.Iterator;
import java.util.Map;

public final class DependencyContinuation extends ContinuationImpl
{

    public DependencyEntry dependency;
    public Object current;
    public Iterator iterator;
    public Map subscribers;
    public int label;
    public Map sessionMap;
    public Mutex mutex;
    public Object result;
    public final PagingStateHolder owner;

    public DependencyContinuation(PagingStateHolder owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object newResult)
    {
        this.result = newResult;
        // Sets the top bit of label before collectSubscribers is re-entered with this object,
        // which now carries the result stored just above.
        this.label |= 0x80000000;
        return this.owner.collectSubscribers(this);
    }

}
