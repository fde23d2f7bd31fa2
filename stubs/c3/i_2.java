package c3;

/** Stand-in for Kotlin's lambda base class; kotlin-stdlib's Lambda does the work. */
public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
