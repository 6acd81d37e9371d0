/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each onChanged call passes the new value to
 * the function and discards its result.
 */
package app.template;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T> {
    public final Function1<T, ?> function;


    public FunctionObserver(Function1<T, ?> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(T obj) {
        Function1<T, ?> function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
