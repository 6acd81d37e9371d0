/*
 * A LiveData<Integer> observer that forwards each value to the wrapped ProgressObserver through
 * Function1.invoke and ignores the result. The Kotlin null check throws if the constructor was
 * given null.
 */
package app.template;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.elreria.capcuttemplate.ProgressObserver;

/**
 * Same forwarding as FunctionObserver, but it can only be built from a ProgressObserver.
 */
public final class ObserverFunction implements Observer<Integer> {
    public final Function1 function;

    public ObserverFunction(
            ProgressObserver progressObserver) {
        this.function = progressObserver;
    }

    @Override
    public final void onChanged(Integer obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
