/*
 * Wraps another JavaCallable so that a call made with high-level Kotlin arguments reaches a Java
 * method that takes inline or multi-field value class arguments in their underlying form. The
 * constructor reads the descriptor to work out which Java parameter slots need unboxing, how many
 * Java parameters to expect, and which static box-impl method applies to the return value, and
 * stores these in parameterPlan. argRanges maps each high-level argument to its span of low-level
 * slots. call unboxes or spreads the arguments, delegates to the wrapped caller, and boxes the
 * result unless the call suspended.
 */
package reflect

import app.inventory.dao.ActionDaoGroup
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/**
 * 内联类/多字段值类的反射调用：调用前把参数拆箱为底层值，调用后按需把返回值装箱。
 */
class ReflectiveCaller(
    caller: JavaCallable,
    descriptor: CallableDescriptor,
    val hasDefault: Boolean,
) : JavaCallable {
    /**
     * This can differ from the constructor argument: a ScreenHolder whose receiver type needs
     * flattening is replaced by an AppConfig holding the receiver's unboxed field values.
     */
    val caller: JavaCallable
    override val parameterTypes get() = caller.parameterTypes
    override val member get() = caller.member
    override val javaType get() = caller.javaType

    // 参数拆箱与返回值装箱所需的方法
    val parameterPlan: ActionDaoGroup

    // i 号高层参数对应底层参数的下标区间
    val argRanges: Array<IntRange>
    /**
     * True when some slot spreads into more than one low-level argument, which makes call rebuild
     * the argument array instead of converting it in place.
     */
    val hasListSlots: Boolean

    init {
        // 多字段值类的绑定接收者按其各字段展开
        this.caller = when (caller) {
            is ScreenHolder -> {
                val receiverType = (descriptor.extensionReceiverParameter ?: descriptor.dispatchReceiverParameter)?.type
                if (receiverType != null && InlineClassHelper.needsFlattening(receiverType)) {
                    // Each unbox method of the receiver type is invoked on the bound instance, so
                    // the new caller carries one bound argument per field.
                    AppConfig(
                        caller.method,
                        TypeMapper.unboxMethods(SimpleTypes.asSimpleType(receiverType))!!
                            .map { it.invoke(caller.instance) }.toTypedArray()
                    )
                } else {
                    caller
                }
            }
            else -> caller
        }

        val config = descriptor.returnType!!

        // 静态方法的内联类返回值为底层类型，按需装箱
        val method = if (descriptor.isSuspend &&
            InlineClassHelper.underlyingType(config)
                ?.let { TypeSubstitutor.create(config).substitute(it, Variance.INVARIANT) }
                ?.let { TypeChecks.isNullableType(it) } == true
        ) {
            // No box method is used for a suspend function whose inline return type has an
            // underlying type that is nullable after substitution.
            null
        } else {
            val c = TypeMapper.toInlineClass(config)
            if (c != null) {
                try {
                    // The box-impl overload is found by the underlying type, which is taken from
                    // the return type of the class's unbox method.
                    c.getDeclaredMethod("box-impl", TypeMapper.unboxMethod(c, descriptor).returnType)
                } catch (e: NoSuchMethodException) {
                    throw ReflectionError("No box method found in inline class: $c (calling $descriptor)")
                }
            } else {
                null
            }
        }

        parameterPlan = when {
            // An underlying-property getter gets an empty range and no unbox slots, so call passes
            // its arguments through unchanged and only boxes the result.
            InlineClassHelper.isUnderlyingPropertyGetter(descriptor) -> ActionDaoGroup(IntRange.EMPTY, arrayOfNulls<List<Method>>(0), method)
            else -> {
                // Counts the Java parameters that come before the descriptor's own. A value of -1
                // means a receiver is already bound into the caller; 1 means a dispatch receiver
                // is passed as an ordinary argument, unless the containing class is a value class.
                val extraArgumentsCount = when {
                    this.caller is ScreenHolder || this.caller is AppConfig -> -1
                    descriptor is ConstructorDescriptor -> if (this.caller is BoundCaller) -1 else 0
                    descriptor.dispatchReceiverParameter != null && this.caller !is BoundCaller ->
                        if (!InlineClassHelper.isValueClass(descriptor.containingDeclaration)) 1 else 0
                    else -> 0
                }
                // For an AppConfig the shift subtracts every bound field value, because those
                // values are no longer passed in by whoever calls call.
                val argumentShift =
                    if (this.caller is AppConfig) -(this.caller as AppConfig).args.size else extraArgumentsCount
                val allParameters = arrayListOf<SupertypeRef>()
                val receiverType = descriptor.extensionReceiverParameter?.type
                if (receiverType != null) {
                    allParameters.add(receiverType)
                } else if (descriptor is ConstructorDescriptor) {
                    val constructedClass = descriptor.constructedClass
                    // 内部类的构造器先接收外部类实例
                    if (constructedClass.isInner) {
                        val klass = constructedClass.containingDeclaration as ClassChild
                        allParameters.add(klass.defaultType)
                    }
                } else {
                    val klass = descriptor.containingDeclaration
                    // A member of a value class receives its instance as a parameter, so that type
                    // is added to the list to be unboxed.
                    if (klass is ClassChild && InlineClassHelper.isValueClass(klass)) {
                        allParameters.add(klass.defaultType)
                    }
                }
                descriptor.valueParameters.mapTo(allParameters) {
                    it.type
                }
                // defaults mask
                val defaultsCount = if (hasDefault)
                    ((allParameters.sumOf { TypeMapper.unboxMethods(SimpleTypes.asSimpleType(it))?.size ?: 1 }) + 31) / 32 + 1 else 0
                // suspend functions take a trailing continuation
                val suffixCount = defaultsCount + if (descriptor.isSuspend) 1 else 0
                // Each type counts as its number of field unboxers, or as 1. defaultsCount adds
                // one int per 32 of those slots plus one more, so 3 slots give (3+31)/32+1 = 2,
                // and a suspend function adds 1 more.
                val expectedParametersCount =
                    allParameters.sumOf { TypeMapper.unboxMethods(SimpleTypes.asSimpleType(it))?.size ?: 1 } + argumentShift + suffixCount

                // Sanity check
                if (parameterSize != expectedParametersCount) {
                    throw ReflectionError(
                        "Inconsistent number of parameters in the descriptor and Java reflection object: " +
                                "$parameterSize != $expectedParametersCount" +
                                "\nCalling: $descriptor" +
                                "\nParameter types: ${this.caller.parameterTypes}" +
                                ")\nDefault: $hasDefault"
                    )
                }

                // These are the Java indices that correspond to allParameters. With
                // extraArgumentsCount 1 and two parameters the range is 1..2, and index minus
                // extraArgumentsCount maps each index back into allParameters.
                val hiddenParametersRange =
                    maxOf(extraArgumentsCount, 0) until extraArgumentsCount + allParameters.size
                ActionDaoGroup(
                    hiddenParametersRange,
                    arrayOfNulls<List<Method>>(expectedParametersCount).apply {
                        for (index in indices) {
                            if (index !in hiddenParametersRange) continue
                            val type = SimpleTypes.asSimpleType(allParameters[index - extraArgumentsCount])
                            // A slot holds the field unboxers of a multi-field value class, or the
                            // single unbox method of an inline class, or stays null when its type
                            // needs no conversion.
                            this[index] = TypeMapper.unboxMethods(type)
                                ?: TypeMapper.toInlineClass(type)?.let { listOf(TypeMapper.unboxMethod(it, descriptor)) }
                        }
                    },
                    method
                )
            }
        }

        var from = 0
        // Builds contiguous ranges: one for any bound arguments, then one per slot, sized by its
        // list length or 1. With a ScreenHolder and slots [null, two methods, null] the result is
        // 0..0, 1..1, 2..3, 4..4.
        argRanges = mutableListOf<IntRange>().apply {
            val extra = when (val current = this@ReflectiveCaller.caller) {
                is AppConfig -> current.args.size
                is ScreenHolder -> 1
                else -> 0
            }
            if (extra > 0) {
                this += 0 until extra
            }
            from += extra
            for (c in parameterPlan.state) {
                from += c?.size ?: 1
                this += from - (c?.size ?: 1) until from
            }
        }.toTypedArray()

        hasListSlots = parameterPlan.state.any { it != null && it.size > 1 }
    }

    override fun call(args: Array<Any?>): Any? {
        var args = args
        val parameterPlan = parameterPlan

        // Unbox inline class arguments, null ones become default primitive values
        val range = parameterPlan.owner
        // With an empty range the arguments go to the wrapped caller untouched.
        if (range.isNotEmpty()) {
            val unboxFunctions = parameterPlan.state
            val s = range.first
            val e = range.last
            if (!hasListSlots) {
                val unboxedArgs = arrayOfNulls<Any?>(args.size)
                for (i in args.indices) {
                    var v: Any? = args[i]
                    if (i in range) {
                        // Without list slots no entry holds more than one method, so single takes
                        // that method.
                        val m = unboxFunctions[i]?.single()

                        if (m != null) {
                            if (v != null) {
                                v = m.invoke(v)
                            } else {
                                // A null argument becomes the default value for the unboxed type,
                                // which keeps every position in the array unchanged.
                                v = DefaultValues.forType(m.returnType)
                            }
                        }
                    }
                    unboxedArgs[i] = v
                }
                args = unboxedArgs
            } else {
                // The array can grow here: a slot with n field unboxers contributes n arguments,
                // so every later argument moves right.
                val targetArgs = arrayListOf<Any?>()
                // Copy all extra arguments
                for (i in 0 until s) {
                    targetArgs.add(args[i])
                }
                // Unbox values and spread list moved parameters
                for (i in s..e) {
                    val list = unboxFunctions[i]
                    val v = args[i]
                    if (list != null) {
                        for (m in list) {
                            val value = if (v != null) {
                                m.invoke(v)
                            } else {
                                DefaultValues.forType(m.returnType)
                            }
                            targetArgs += value
                        }
                    } else {
                        targetArgs.add(v)
                    }

                }
                // Copy other arguments (mask, constructor marker, ...)
                for (i in e + 1 until args.size) {
                    targetArgs.add(args[i])
                }
                args = targetArgs.toTypedArray()
            }
        }
        var result = caller.call(args)

        // A suspended call returns the marker unchanged, so the marker never reaches the box
        // method.
        if (result === COROUTINE_SUSPENDED) return result

        val boxCallable = parameterPlan.config as Method?
        if (boxCallable != null) {
            // box-impl is static, hence the null receiver. If it returns null, the unboxed result
            // is kept.
            result = boxCallable.invoke(null, result) ?: result
        }

        return result
    }
}
