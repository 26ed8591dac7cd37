/*
 * Builds a component on request from a ComponentContainer: the kind fixed at construction picks
 * the qualifier under which an Executor is fetched, and that Executor is wrapped in a new S_2. The
 * four shared instances cover kinds 0 to 3, which map to a_2, c_2, b_2 and d_2 in that order. Each
 * create call makes a fresh wrapper, so callers sharing an instance get separate results.
 */
package app.executor;

import A6.ComponentContainer;
import A6.ComponentFactory;
import A6.Qualified;

import Ub.Intrinsics;

import java.util.concurrent.Executor;

import md.S_2;

import z6.a_2;
import z6.b_2;
import z6.c_2;
import z6.d_2;

// Wraps the executor registered under the qualifier picked by kind.
public final class ExecutorProvider implements ComponentFactory {
   public static final ExecutorProvider FIRST_INSTANCE = new ExecutorProvider(0);
   public static final ExecutorProvider SECOND_INSTANCE = new ExecutorProvider(1);
   public static final ExecutorProvider THIRD_INSTANCE = new ExecutorProvider(2);
   public static final ExecutorProvider FOURTH_INSTANCE = new ExecutorProvider(3);
   /**
    * Any kind other than 0, 1 or 2 falls to the d_2 qualifier, the same as FOURTH_INSTANCE.
    */
   public final int kind;

   public ExecutorProvider(int kind) {
	  this.kind = kind;
   }

   @Override
   public final Object create(ComponentContainer container) {
      Object dispatcher;
      Executor executor;
      switch (this.kind) {
         case 0:
            Object firstExecutor = container.get(new Qualified(a_2.class, Executor.class));
            // This throws if the container returns null for the qualified Executor, before the
            // cast is reached.
            Intrinsics.checkNotNullExpressionValue(
               firstExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))"
            );
            executor = (Executor)firstExecutor;
            dispatcher = new S_2(executor);
            break;
         case 1:
            Object secondExecutor = container.get(new Qualified(c_2.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(
               secondExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))"
            );
            executor = (Executor)secondExecutor;
            dispatcher = new S_2(executor);
            break;
         case 2:
            Object thirdExecutor = container.get(new Qualified(b_2.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(
               thirdExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))"
            );
            executor = (Executor)thirdExecutor;
            dispatcher = new S_2(executor);
            break;
         default:
            Object fourthExecutor = container.get(new Qualified(d_2.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(
               fourthExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))"
            );
            executor = (Executor)fourthExecutor;
            dispatcher = new S_2(executor);
      }

      return dispatcher;
   }
}
