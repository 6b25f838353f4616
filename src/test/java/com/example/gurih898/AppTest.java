/*
 * Robolectric tests that run MainActivity against a panel address set through the api.url system
 * property, check where each button leads, and check the WebViewActivity refresh wiring. The
 * helpers poll the main looper until a view condition holds, click a view and describe the
 * activity it started, and read a drawable's top-left pixel. launch is shared with Launch and
 * finds the entry activity from the package's launch intent instead of naming a class.
 */
package com.example.gurih898;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String PANEL = "http://127.0.0.1:8898/api/app.php?key=";

    @Test
    public void buttonsWaitForThePanelAndKeepDefaultsWithoutIt() throws Exception {
        // Both a rejected key and a port with nothing listening must still end with enabled
        // buttons and the default login link.
        for (String url : new String[] {PANEL + "wrong", "http://127.0.0.1:1"}) {
            System.setProperty("api.url", url);
            Activity activity = Robolectric.buildActivity(MainActivity.class).create().get();
            // Buttons start disabled and must stay that way until the panel request has settled.
            assertFalse(activity.findViewById(R.id.cs1).isEnabled());
            runUntil(() -> activity.findViewById(R.id.cs1).isEnabled());
            assertEquals(".WebViewActivity https://links.example/listallweb", opens(activity, R.id.linklogin));
        }
    }

    @Test
    public void panelSetsLogoBannerAndLinks() throws Exception {
        System.setProperty("api.url", PANEL + "YOUR_APP_KEY");
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        Activity activity = launch();
        // stubs/logo.png is green, stubs/banner.png purple
        runUntil(() -> pixel(activity, R.id.imageView) == 0xff43a047 && pixel(activity, R.id.banner) == 0xff8e24aa);
        assertEquals(".WebViewActivity https://links.example/login", opens(activity, R.id.linklogin));
        assertEquals(".WebViewActivity https://links.example/alternatif", opens(activity, R.id.linkalternatif));
        assertEquals("android.intent.action.VIEW https://links.example/cs", opens(activity, R.id.cs1));
        assertEquals("android.intent.action.VIEW https://wa.me/6280000000000", opens(activity, R.id.link123));
    }

    @Test
    public void webViewShowsUrlAndPullReloads() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "l")).setup().get();
        WebView view = activity.findViewById(R.id.webView);
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipeRefresh);
        swipeRefresh.setRefreshing(true);
        // The private mListener field is read and invoked directly instead of performing a swipe
        // gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipeRefresh, "mListener").onRefresh();
        shadowOf(view).getWebViewClient().onPageFinished(view, "l");
        // Expected result: the extra's URL was loaded, the listener caused one reload, and
        // onPageFinished cleared the spinner.
        assertEquals("l 1 false", shadowOf(view).getLastLoadedUrl() + " " + shadowOf(view).getReloadInvocations() + " " + swipeRefresh.isRefreshing());
    }

    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.gurih898");
        Class<?> main = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main.asSubclass(Activity.class), intent).setup().get();
        // Returns only once link123 is enabled, so callers click buttons whose targets are already
        // set.
        runUntil(() -> activity.findViewById(R.id.link123).isEnabled());
        return activity;
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each wait, and 400 rounds of 50 ms, about 20 seconds,
        // fail the test through assertFalse.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertFalse(i == 400);
            Thread.sleep(50);
            // Idling the main looper runs tasks posted to the main thread between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String opens(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url")
                : intent.getAction() + " " + intent.getDataString();
    }

    private static int pixel(Activity activity, int id) {
        // Any drawable other than a BitmapDrawable throws ClassCastException here.
        return ((BitmapDrawable) activity.<ImageView>findViewById(id).getDrawable()).getBitmap().getPixel(0, 0);
    }
}
