/*
 * Collects disposables so that one dispose call ends them all. Variant 0 keeps them in a
 * ResultsLambda hash table, and any other variant keeps them in a LinkedList. Changes to the
 * container happen under the object's lock. Disposing of items happens outside the lock after the
 * container has been detached. dispose marks the queue as finished for good, so a later add
 * disposes its argument at once. clear ends the current items but leaves the queue open for new
 * ones. Failures while disposing go to the global handler and are then rethrown once all items
 * have been tried.
 */
package rx.disposables;

import structures.ResultsLambda;

import structures.ScanResultListener;

import validation.ObjectHelper;

import errors.RxErrors;

import tasks.MigrationMap;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DispatchQueue implements Disposable {
    // 0: disposables kept in a hash set, otherwise in a linked list
    public final int variant;
    /**
     * Either a ResultsLambda or a LinkedList, depending on the variant. It is null until the first
     * add, and again after clear or dispose.
     */
    public Object disposables;
    /**
     * Volatile so that the unlocked early checks see a dispose from another thread. The re-check
     * inside the lock is the one that decides.
     */
    public volatile boolean disposed;

    public DispatchQueue(int i) {
        this.variant = i;
    }

    public static void disposeAll(ResultsLambda resultsLambda) {
        if (resultsLambda == null) {
            return;
        }
        // Walks the raw slot array. Empty slots hold null and fail the instanceof test, so only
        // stored entries are disposed.
        Object[] objArr = (Object[]) resultsLambda.table;
        List list = null;
        for (Object obj : objArr) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Every item is still tried after one throws, and each error also goes to the
                    // global handler.
                    RxErrors.onError(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            // A single failure is rethrown on its own. Two or more are wrapped together, so three
            // failing items give one CompositeException holding three causes.
            if (list.size() == 1) {
                throw ScanResultListener.toRuntimeException((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    public final boolean add(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // An unlocked check first, repeated inside the lock because dispose may have run
                // in between.
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ResultsLambda resultsLambda = (ResultsLambda) this.disposables;
                            if (resultsLambda == null) {
                                resultsLambda = new ResultsLambda();
                                this.disposables = resultsLambda;
                            }
                            resultsLambda.add(disposable);
                            return true;
                        }
                    }
                }
                // Adding to a disposed queue disposes the item at once and returns false, so
                // nothing is kept after disposal.
                disposable.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList linkedList = (LinkedList) this.disposables;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.disposables = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    public void clear() {
        if (this.disposed) {
            return;
        }
        ResultsLambda resultsLambda;
        // The list variant hands its items to a fresh queue whose dispose ends them (same errors).
        DispatchQueue listQueue = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // For the list variant the container moves to a throwaway queue and this field becomes
            // null. The ResultsLambda cast below then sees null and does not fail.
            if (this.variant != 0) {
                listQueue = new DispatchQueue(this.variant);
                listQueue.disposables = this.disposables;
                this.disposables = null;
            }
            resultsLambda = (ResultsLambda) this.disposables;
            this.disposables = null;
        }
        // Items are ended outside the lock so that their dispose code cannot hold up other
        // callers. disposed stays false here, so the queue keeps accepting new items.
        if (listQueue != null) {
            listQueue.dispose();
        }
        disposeAll(resultsLambda);
    }

    @Override // rx.disposables.Disposable
    public final void dispose() {
        switch (this.variant) {
            case 0: {
                if (this.disposed) {
                    return;
                }
                ResultsLambda resultsLambda;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    // Set before the items are taken, so any add after this point disposes its
                    // argument instead of storing it.
                    this.disposed = true;
                    resultsLambda = (ResultsLambda) this.disposables;
                    this.disposables = null;
                }
                disposeAll(resultsLambda);
                return;
            }
            default: {
                if (this.disposed) {
                    return;
                }
                LinkedList linkedList;
                List list;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    this.disposed = true;
                    linkedList = (LinkedList) this.disposables;
                    list = null;
                    this.disposables = null;
                }
                if (linkedList != null) {
                    // List items are disposed in the order they were added.
                    for (Disposable disposable : (List<Disposable>) linkedList) {
                        try {
                            disposable.dispose();
                        } catch (Throwable th2) {
                            RxErrors.onError(th2);
                            if (list == null) {
                                list = new ArrayList();
                            }
                            list.add(th2);
                        }
                    }
                    if (list != null) {
                        if (list.size() != 1) {
                            throw new CompositeException(list);
                        }
                        throw ScanResultListener.toRuntimeException((Throwable) list.get(0));
                    }
                }
                return;
            }
        }
    }

    public final boolean remove(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // A null argument is rejected even when the queue is already disposed.
                ObjectHelper.requireNonNull(disposable, "disposables is null");
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    ResultsLambda resultsLambda = (ResultsLambda) this.disposables;
                    if (resultsLambda != null) {
                        Object[] objArr = (Object[]) resultsLambda.table;
                        int i3 = resultsLambda.mask;
                        // Scrambles the hash with a fixed multiplier and folds the high 16 bits
                        // into the low ones. Masking then gives a start slot between 0 and mask.
                        int hashCode = disposable.hashCode() * (-1640531527);
                        int i5 = (hashCode ^ (hashCode >>> 16)) & i3;
                        Object obj = objArr[i5];
                        // An empty start slot means the item was never stored.
                        if (obj == null) {
                            return false;
                        }
                        // linear probing until the item or an empty slot is found
                        while (!obj.equals(disposable)) {
                            i5 = (i5 + 1) & i3;
                            obj = objArr[i5];
                            if (obj == null) {
                                return false;
                            }
                        }
                        resultsLambda.removeEntry(objArr, i5, i3);
                        return true;
                    }
                    return false;
                }
            default:
                ObjectHelper.requireNonNull(disposable, "Disposable item is null");
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    LinkedList linkedList = (LinkedList) this.disposables;
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
        }
    }

    public final boolean removeAndDispose(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // Only an item that this queue actually held is disposed. An absent item is left
                // alone and false is returned.
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    ((MigrationMap) disposable).dispose();
                    return true;
                }
                return false;
        }
    }
}
