/*
 * Shows a two-column grid of templates loaded page by page from a URL built from the package name
 * and string resources, and opens a tapped template in TempView while trying to show a cached
 * interstitial ad. onCreate wires up the RecyclerView, its click and scroll listeners and the view
 * model's list observer, starts ad setup, then requests the first page. A tap passes the item's
 * URL and template id as extras "v" and "t". Menu items open web pages or this app's store
 * listing.
 */
package com.elreria.capcuttemplate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import adcache.AdCache;
import interstitial.InterstitialAdHandle;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.template.AppInitListener;
import app.template.ClearResultCallback;
import app.template.FunctionObserver;
import app.template.ItemClickTouchListener;
import app.template.ListLoadedHandler;
import app.template.ListViewModel;
import app.template.LoadMoreChecker;
import app.template.ThumbnailAdapter;

public final class MainActivity extends AppCompatActivity implements ItemClickTouchListener.OnItemClickListener {
    /**
     * The ListViewModel is created on the first getValue() through ViewModelInitializer, so it
     * comes from this activity's ViewModelProvider and survives configuration changes.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    /**
     * Starts empty, and onItemClick ignores taps until items exist.
     */
    public final ThumbnailAdapter templateAdapter = new ThumbnailAdapter(new ArrayList());
    /**
     * Read by initMobileAds, which makes no further MobileAds.initialize call once this is true.
     */
    public boolean mobileAdsInitialized;
    // True while an interstitial load is under way.
    public boolean isAdLoading;

    /**
     * Compared against the adapter's item count to detect an empty list.
     */
    public static final int INITIAL_STATE = 0;

    public final ListViewModel getViewModel() {
        return (ListViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the shared mode to 1 (always light) and apply it to every delegate still alive
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(templateAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.addOnItemTouchListener(new ItemClickTouchListener(this, this, rv));
        // Each change to listData goes through FunctionObserver to a ListLoadedHandler bound to
        // this activity.
        getViewModel().listData.observe(this, new FunctionObserver(new ListLoadedHandler(this)));
        initMobileAds(this, MainActivity.this);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView rvv, int dx, int dy) {
                Intrinsics.checkNotNullParameter(rvv, "rvv");
                // Each onScrolled call starts a fresh thread running LoadMoreChecker with this
                // list, so that check stays off the main thread.
                new Thread(new LoadMoreChecker(MainActivity.this, rv)).start();
            }
        });
        // The first request is the buildCcUrl() base, which ends in "/cc/", with the view model's
        // current page value appended.
        getViewModel().fetchList(buildCcUrl() + getViewModel().page);
    }

    @Override
    public final void onItemClick(int position, View v) {
        boolean  isTemplateAdapterEmpty = templateAdapter.items.size() == INITIAL_STATE;
        // With no items a tap is ignored entirely, including all the ad handling below.
        if (!isTemplateAdapterEmpty) {
            Intent intent = new Intent(MainActivity.this, TempView.class);
            // The same position indexes both the adapter items and the view model's template ids, so
            // the two lists must stay aligned.
            intent.putExtra("v", templateAdapter.baseUrl + templateAdapter.items.get(position));
            intent.putExtra("t", getViewModel().templateIds.get(position));
            startActivity(intent);
            // Navigation is requested first, so the ad handling below runs whether or not an ad is
            // cached.
            InterstitialAdHandle ad = AdCache.interstitialAd;
            // With no cached interstitial nothing is shown on this tap, and initMobileAds is
            // called again.
            if (ad == null) {
                initMobileAds(MainActivity.this, MainActivity.this);
            } else {
                // A ClearResultCallback is attached only when the cached ad has no content
                // callback yet, so an existing callback is kept.
                if (ad.getContentCallback() == null) {
                    InterstitialAdHandle ad2 = AdCache.interstitialAd;
                    if (ad2 != null) {
                        ad2.setContentCallback(new ClearResultCallback());
                    }
                }
                // AdCache.interstitialAd is read again before each use instead of reusing the
                // earlier local.
                InterstitialAdHandle ad3 = AdCache.interstitialAd;
                if (ad3 != null) {
                    ad3.show(MainActivity.this);
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        Intent intent;
        int itemId = menuItem.getItemId();
        // pp and tc open fixed web pages and ra opens the store page for this package; any other
        // id returns false so the framework can handle it.
        if (itemId == R.id.pp) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example"));
        } else if (itemId == R.id.ra) {
            StringBuilder storeUrl = new StringBuilder("https://play.google.com/store/apps/details?id=");
            storeUrl.append(getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl.toString()));
        } else if (itemId != R.id.tc) {
            return false;
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/tc.html"));
        }
        startActivity(intent);
        return true;
    }

    /**
     * Static, so the activity is passed in explicitly; the listener receives the activity, the
     * context and the interstitial ad unit id.
     */
    public static void initMobileAds(MainActivity activity, Context context) {
        if (!activity.mobileAdsInitialized) {
            MobileAds.initialize(activity, new AppInitListener(activity, context, "ca-app-pub-0000000000000000/1111111111"));
        }
    }

    /**
     * Factory that the Lazy runs once to obtain the ListViewModel.
     */
    private final class ViewModelInitializer implements Function0 {
        @Override
        public final Object invoke() {
            return new ViewModelProvider(MainActivity.this).get(ListViewModel.class);
        }
    }

    /**
     * Concatenates htp + slug + dt + g + dt + i + "/cc/", with dt used twice.
     */
    public final String buildCcUrl() {
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        // Each replace acts on every occurrence; for example "com.good_app.capcuttemplate" becomes
        // "good_app.capcuttemplate", then "good_app", then "goo_d_app", and finally "goo-d-app".
        String slug = packageName.replace("com.", "").replace(".capcuttemplate", "").replace("od", "o_d").replace("_", "-");
        String string = getString(R.string.htp);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.htp)");
        String string2 = getString(R.string.dt);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dt)");
        String string3 = getString(R.string.g);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.g)");
        String string4 = getString(R.string.i);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.i)");
        return string + slug + string2 + string3 + string2 + string4 + "/cc/";
    }

}
