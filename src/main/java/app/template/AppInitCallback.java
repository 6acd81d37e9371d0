package app.template;

/**
 * Used where initialization needs no follow-up.
 */
public final class AppInitCallback implements x2.c_2 {
    @Override
    public void a(x2.b_2 status) {
        // Nothing to do once initialization has finished
    }
}
