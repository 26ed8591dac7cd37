/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so that a lambda built elsewhere
 * can be handed to a subscribe call. Every branch of accept and c ends by invoking the stored
 * function with the incoming value and discarding its result. The kind value never changes which
 * function runs or what it receives. It only decides whether a static field on BraviFenActivity or
 * LoginActivity is read first, which can force that class to initialise before the callback runs.
 * Both fields are final and set once in the constructor, so an instance's behaviour is fixed after
 * construction.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

import java.math.BigDecimal;

/**
 * Instances keep no state between calls, so repeated calls on one adapter behave identically.
 */
public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Branch selector read on every call. Values 0 to 18 invoke directly in both methods. Values
     * outside 0 to 24 fall into the default branches.
     */
    public final int kind;
    /**
     * The callback run on every call. Its return value is discarded, and any unchecked exception
     * it throws passes straight out of c or accept to the caller.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * The function must also be a kotlin.jvm.functions.Function1, since the constructor casts it without checking and a
     * mismatched type fails here, not at call time.
     */
    public CallbackAdapter(final kotlin.jvm.internal.Lambda function, int kind) {
        this.kind = kind;
        this.function = (kotlin.jvm.functions.Function1) function;
    }

    /**
     * Alternate entry with the same forwarding as accept but a different set of static reads: only
     * kind 19 reads BraviFenActivity.DEFAULT_AMOUNT, and only kind 24 reads
     * LoginActivity.UNUSED_FLAG. Example: kind 21 invokes the function straight away here, while
     * accept reads DEFAULT_AMOUNT first. Kind 24 reads UNUSED_FLAG here but DEFAULT_AMOUNT in
     * accept.
     */
    public void c(Object p0) {
        // Every case ends in the same invoke on the same final field, so merging or reordering
        // cases keeps the callback's behaviour; only the static reads differ.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // The field is final, so the same function object runs for every kind and every
                // call.
                tmp0.invoke(p0);
                break;
            case 1:
                kotlin.jvm.functions.Function1 tmp1 = this.function;
                tmp1.invoke(p0);
                break;
            case 2:
                kotlin.jvm.functions.Function1 tmp2 = this.function;
                tmp2.invoke(p0);
                break;
            case 3:
                kotlin.jvm.functions.Function1 tmp3 = this.function;
                tmp3.invoke(p0);
                break;
            case 4:
                kotlin.jvm.functions.Function1 tmp4 = this.function;
                tmp4.invoke(p0);
                break;
            case 5:
                kotlin.jvm.functions.Function1 tmp5 = this.function;
                tmp5.invoke(p0);
                break;
            case 6:
                kotlin.jvm.functions.Function1 tmp6 = this.function;
                tmp6.invoke(p0);
                break;
            case 7:
                kotlin.jvm.functions.Function1 tmp7 = this.function;
                tmp7.invoke(p0);
                break;
            case 8:
                kotlin.jvm.functions.Function1 tmp8 = this.function;
                tmp8.invoke(p0);
                break;
            case 9:
                kotlin.jvm.functions.Function1 tmp9 = this.function;
                tmp9.invoke(p0);
                break;
            case 10:
                kotlin.jvm.functions.Function1 tmp10 = this.function;
                tmp10.invoke(p0);
                break;
            case 11:
                kotlin.jvm.functions.Function1 tmp11 = this.function;
                tmp11.invoke(p0);
                break;
            case 12:
                kotlin.jvm.functions.Function1 tmp12 = this.function;
                tmp12.invoke(p0);
                break;
            case 13:
                kotlin.jvm.functions.Function1 tmp13 = this.function;
                tmp13.invoke(p0);
                break;
            case 14:
                kotlin.jvm.functions.Function1 tmp14 = this.function;
                tmp14.invoke(p0);
                break;
            case 15:
                kotlin.jvm.functions.Function1 tmp15 = this.function;
                tmp15.invoke(p0);
                break;
            case 16:
                kotlin.jvm.functions.Function1 tmp16 = this.function;
                tmp16.invoke(p0);
                break;
            case 17:
                kotlin.jvm.functions.Function1 tmp17 = this.function;
                tmp17.invoke(p0);
                break;
            case 18:
                kotlin.jvm.functions.Function1 tmp18 = this.function;
                tmp18.invoke(p0);
                break;
            case 19:
                // Reading this static field may trigger class initialisation of
                // BraviFenActivity before the function runs.
                BigDecimal amount19 = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp19 = this.function;
                // Runs after the static read, so an error while initialising BraviFenActivity
                // surfaces before the callback runs.
                tmp19.invoke(p0);
                break;
            case 20:
                kotlin.jvm.functions.Function1 tmp20 = this.function;
                tmp20.invoke(p0);
                break;
            case 21:
                kotlin.jvm.functions.Function1 tmp21 = this.function;
                tmp21.invoke(p0);
                break;
            case 22:
                kotlin.jvm.functions.Function1 tmp22 = this.function;
                tmp22.invoke(p0);
                break;
            case 23:
                kotlin.jvm.functions.Function1 tmp23 = this.function;
                tmp23.invoke(p0);
                break;
            case 24:
                // Only c reads this LoginActivity field, and only for kind 24; in accept that kind
                // falls to the default branch.
                int unusedFlag = LoginActivity.UNUSED_FLAG;
                kotlin.jvm.functions.Function1 tmp24 = this.function;
                tmp24.invoke(p0);
                break;
            // Reached for negative kinds and for kinds above 24, with no static read before the
            // invoke.
            default:
                kotlin.jvm.functions.Function1 tmpDefault = this.function;
                tmpDefault.invoke(p0);
                break;
        }
    }

    /**
     * Same dispatch as c, but kinds 19 and up read BraviFenActivity.DEFAULT_AMOUNT before
     * invoking.
     */
    @Override
    public void accept(Object p0) {
        // Kinds 0 to 18 invoke directly. Every other value, negatives included, reaches a branch
        // that reads DEFAULT_AMOUNT first.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                tmp0.invoke(p0);
                break;
            case 1:
                kotlin.jvm.functions.Function1 tmp1 = this.function;
                tmp1.invoke(p0);
                break;
            case 2:
                kotlin.jvm.functions.Function1 tmp2 = this.function;
                tmp2.invoke(p0);
                break;
            case 3:
                kotlin.jvm.functions.Function1 tmp3 = this.function;
                tmp3.invoke(p0);
                break;
            case 4:
                kotlin.jvm.functions.Function1 tmp4 = this.function;
                tmp4.invoke(p0);
                break;
            case 5:
                kotlin.jvm.functions.Function1 tmp5 = this.function;
                tmp5.invoke(p0);
                break;
            case 6:
                kotlin.jvm.functions.Function1 tmp6 = this.function;
                tmp6.invoke(p0);
                break;
            case 7:
                kotlin.jvm.functions.Function1 tmp7 = this.function;
                tmp7.invoke(p0);
                break;
            case 8:
                kotlin.jvm.functions.Function1 tmp8 = this.function;
                tmp8.invoke(p0);
                break;
            case 9:
                kotlin.jvm.functions.Function1 tmp9 = this.function;
                tmp9.invoke(p0);
                break;
            case 10:
                kotlin.jvm.functions.Function1 tmp10 = this.function;
                tmp10.invoke(p0);
                break;
            case 11:
                kotlin.jvm.functions.Function1 tmp11 = this.function;
                tmp11.invoke(p0);
                break;
            case 12:
                kotlin.jvm.functions.Function1 tmp12 = this.function;
                tmp12.invoke(p0);
                break;
            case 13:
                kotlin.jvm.functions.Function1 tmp13 = this.function;
                tmp13.invoke(p0);
                break;
            case 14:
                kotlin.jvm.functions.Function1 tmp14 = this.function;
                tmp14.invoke(p0);
                break;
            case 15:
                kotlin.jvm.functions.Function1 tmp15 = this.function;
                tmp15.invoke(p0);
                break;
            case 16:
                kotlin.jvm.functions.Function1 tmp16 = this.function;
                tmp16.invoke(p0);
                break;
            case 17:
                kotlin.jvm.functions.Function1 tmp17 = this.function;
                tmp17.invoke(p0);
                break;
            case 18:
                kotlin.jvm.functions.Function1 tmp18 = this.function;
                tmp18.invoke(p0);
                break;
            case 19:
                // Same read that c makes for kind 19. Kinds 20 to 23 below add the read that c
                // skips.
                BigDecimal amount19 = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp19 = this.function;
                tmp19.invoke(p0);
                break;
            case 20:
                BigDecimal amount20 = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp20 = this.function;
                tmp20.invoke(p0);
                break;
            case 21:
                BigDecimal amount21 = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp21 = this.function;
                tmp21.invoke(p0);
                break;
            case 22:
                BigDecimal amount22 = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp22 = this.function;
                tmp22.invoke(p0);
                break;
            case 23:
                BigDecimal amount23 = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp23 = this.function;
                tmp23.invoke(p0);
                break;
            // Catches 24, every larger value and every negative value. For kind 24 this differs
            // from c, which reads LoginActivity.UNUSED_FLAG instead.
            default:
                BigDecimal amountDefault = BraviFenActivity.DEFAULT_AMOUNT;
                kotlin.jvm.functions.Function1 tmp24 = this.function;
                tmp24.invoke(p0);
                break;
        }
    }
}
