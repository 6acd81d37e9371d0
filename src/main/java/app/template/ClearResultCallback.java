package app.template;

/**
 * Both callbacks drop the object held in w3.a_2.f.
 */
public final class ClearResultCallback extends a1.a_2 {
    @Override
    public void d(t2.a_2 error) {
        w3.a_2.f = null;
    }
    @Override
    public void b() {
        w3.a_2.f = null;
    }
}
