/*
 * Checks that each call of DynamiteLoaderClient and DynamiteLoaderV2Client reaches a
 * RemoteDynamiteLoader binder under the expected transaction code, with its arguments in the
 * expected order. It also checks that the client hands back the very wrapper the binder replied
 * with. Each outcome is read from the loader's last-call fields, so every check must run before
 * the next call overwrites them.
 */
package dynamite.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import dynamite.remote.RemoteDynamiteLoader;

/** Also the README's example: prints what the stand-in loader read and the wrapper it returned. */
@RunWith(RobolectricTestRunner.class)
public class DynamiteClientsTest {
    private final IObjectWrapper context = ObjectWrapper.wrap("context");
    private final IObjectWrapper fallback = ObjectWrapper.wrap("fallback");

    /**
     * Wrapper arguments are recorded unwrapped, so context and fallback are expected as the
     * strings they wrap. assertSame demands the loader's own reply object, not an equal copy.
     */
    private static void check(RemoteDynamiteLoader loader, IObjectWrapper returned, int code, Object... args) {
        System.out.println(loader.descriptor + " code " + loader.lastCode + " read " + loader.lastArgs + " returned a wrapper of " + ObjectWrapper.unwrap(returned));
        assertEquals(code, loader.lastCode);
        assertEquals(Arrays.asList(args), loader.lastArgs);
        assertSame(loader.lastReply, returned);
    }

    @Test
    public void eachCallReachesTheLoaderInItsLayout() throws Exception {
        RemoteDynamiteLoader v1 = new RemoteDynamiteLoader(RemoteDynamiteLoader.V1);
        DynamiteLoaderClient client = new DynamiteLoaderClient(v1);
        check(v1, client.loadModuleWithFallback(context, "module.a", 3, fallback), 8, "context", "module.a", 3, "fallback");
        check(v1, client.createModuleContext(context, "module.b", 4), 4, "context", "module.b", 4);
        check(v1, client.getModuleVersion(context, "module.c", 5), 2, "context", "module.c", 5);
        // The boolean arrives as an int, so true is expected as 1 and, on the next line, false as
        // 0, with the long after it.
        check(v1, client.loadModuleWithOptions(context, "module.d", true, 42L), 7, "context", "module.d", 1, 42L);
        check(v1, client.loadModuleWithOptions(context, "module.e", false, 7L), 7, "context", "module.e", 0, 7L);

        RemoteDynamiteLoader v2 = new RemoteDynamiteLoader(RemoteDynamiteLoader.V2);
        DynamiteLoaderV2Client clientV2 = new DynamiteLoaderV2Client(v2);
        check(v2, clientV2.loadModuleWithFallback(context, "module.f", 6, fallback), 3, "context", "module.f", 6, "fallback");
        // A null fallback arrives as a null binder, which the loader records as null.
        check(v2, clientV2.getModuleVersion(context, "module.g", 7, null), 2, "context", "module.g", 7, null);
    }
}
