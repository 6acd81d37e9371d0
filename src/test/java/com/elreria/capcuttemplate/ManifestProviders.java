/*
 * Reads the app's own provider entries from its PackageInfo, then builds and creates each one
 * through Robolectric, so code that relies on those providers works in tests. Host.start and
 * MyApplicationTest call installAll before building activities. Each call creates every provider
 * again.
 */
package com.elreria.capcuttemplate;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric 4.18.1 does not create the ContentProviders named in the manifest
 * (robolectric/robolectric#8461), so androidx.startup (ProcessLifecycleOwner) and
 * PicassoProvider (Picasso.get()) would stay uninitialised. Create them as a device would,
 * though after Application.onCreate.
 */
final class ManifestProviders {
    private ManifestProviders() {}

    @SuppressWarnings("unchecked")
    static void installAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS is what fills pi.providers; GET_META_DATA also loads each provider's
        // meta-data, which androidx.startup reads to find its initializers.
        PackageInfo pi = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        // A manifest without providers leaves the array null, and the method returns having done
        // nothing.
        if (pi.providers == null) return;
        for (ProviderInfo p : pi.providers) {
            // Loaded by the name in the manifest; an unknown name throws ClassNotFoundException
            // out of installAll.
            Class<? extends ContentProvider> c = (Class<? extends ContentProvider>) Class.forName(p.name);
            // create(p) passes the manifest's ProviderInfo, so each provider gets its authority
            // and meta-data.
            Robolectric.buildContentProvider(c).create(p);
        }
    }
}
