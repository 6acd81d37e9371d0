package app.template;

import com.elreria.capcuttemplate.TempView;

/**
 * Same forwarding as FunctionObserver, but it can only be built from a TempView.ProgressObserver.
 */
public final class ObserverFunction implements androidx.lifecycle.t_2 {
    public final c7.l_2 function;

    public ObserverFunction(
            TempView.ProgressObserver progressObserver) {
        this.function = progressObserver;
    }

    @Override
    public final void a(Object obj) {
        c7.l_2 function = this.function;
        d7.e_2.d(function, "$tmp0");
        function.invoke(obj);
    }
}
