package app.template;

/**
 * Adapts a function to a lifecycle observer by passing it each observed value.
 */
public final class FunctionObserver implements androidx.lifecycle.t_2 {
    public final c7.l_2 function;


    public FunctionObserver(c7.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        c7.l_2 function = this.function;
        d7.e_2.d(function, "$tmp0");
        function.invoke(obj);
    }
}
