/*
 * Returns the same value object from every get call, for any value of kind, so the value must
 * already be fully built.
 */
package app.di2;

/**
 * 既に構築済みのインスタンスを返す Provider。
 *
 * <p>生成済みの値をそのまま返すため、{@link #get()} 内で synchronized などは不要。</p>
 */
public final class InstanceProvider implements Fb.a_2 {
    public final int kind;
    public final Object value;

    public InstanceProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
