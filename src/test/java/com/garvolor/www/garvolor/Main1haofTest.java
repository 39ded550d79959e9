/*
 * Robolectric tests that launch the launcher activity through Start.launch and check its WebView
 * shop screen: toolbar, delayed loading overlay, menu, back navigation, error page, SSL handling,
 * the N_Web JavaScript bridge and the App Indexing log. The @Before method gives every test a
 * freshly set-up activity, and the fields cache its views and the shadow that records what the
 * WebView was asked to do. Bridge methods are reached only through callFromPage, which runs them
 * the way a page would. App Indexing is checked through the log lines that the stub Play services
 * classes write under the AppIndex tag.
 */
package com.garvolor.www.garvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** What Main1haof does, launched as the launcher launches it. */
@RunWith(RobolectricTestRunner.class)
public class Main1haofTest {

    /**
     * The URL the shop WebView loads first, and the prefix of pages that get the bridge; tests
     * append paths such as "item" to make pages under it.
     */
    private static final String SHOP = "http://www.mobile-shop.example/wap/";

    /**
     * Kept so a test can drive later lifecycle steps, such as pause and stop for the App Indexing
     * check.
     */
    private ActivityController<? extends Activity> controller;
    private Main1haof activity;
    private WebView webView;
    /**
     * Robolectric's record of the WebView: loads, reloads, goBack calls, history and the clients
     * and interfaces set on it.
     */
    private ShadowWebView web;
    private Toolbar toolbar;

    @Before
    public void launch() throws Exception {
        // The cast fails with a ClassCastException if the manifest's launcher activity is not
        // Main1haof.
        controller = Start.launch();
        activity = (Main1haof) controller.get();
        webView = activity.findViewById(R.id.webView);
        web = shadowOf(webView);
        toolbar = activity.findViewById(R.id.toolbar);
    }

    @Test
    public void startShowsToolbarWithUpAndLoadsTheShopWithTheBridge() {
        ActionBar bar = activity.getSupportActionBar();
        // The toolbar's own title is empty; settitle writes to the separate R.id.title view, as
        // the bridge test shows.
        assertEquals("", toolbar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(toolbar.getNavigationIcon());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Registered under N_Web, the same name callFromPage looks up.
        assertNotNull(web.getJavascriptInterface("N_Web"));
        assertEquals(SHOP, web.getLastLoadedUrl());
    }

    @Test
    public void loadingPageShowsAfterTheDelayAndHidesOncePastProgress95() throws Exception {
        WebView loading = activity.findViewById(R.id.loading_web);
        View frame = activity.findViewById(R.id.mErrorFrame);
        // Nothing is loaded into loading_web right after setup, so the loading page comes only
        // after a delay.
        assertEquals(null, shadowOf(loading).getLastLoadDataWithBaseURL());
        String page = shadowOf(Start.waitForLoadingPage(activity)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("background:url(file:///android_asset/loading.gif)"));
        assertTrue(page.contains("页面加载中请稍后..."));
        // open throws an IOException if the asset is missing, so this also checks that the gif
        // named in the page ships with the app.
        activity.getAssets().open("loading.gif").close();

        WebChromeClient chrome = web.getWebChromeClient();
        // 95 keeps the frame shown and 96 hides it, so the cut is strictly above 95.
        chrome.onProgressChanged(webView, 95);
        assertEquals(View.VISIBLE, frame.getVisibility());
        chrome.onProgressChanged(webView, 96);
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void menuReloadsThePageAndExitEndsTheProcess() {
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.loadurl, 0));
        assertEquals(1, web.getReloadInvocations());
        // Checked before Menu1 is pressed, so the kill below can only come from that item.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.Menu1, 0));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void upAndBackGoBackInTheWebViewThenBackFinishes() {
        // Two history entries let the first Up click go back.
        web.pushEntryToHistory(SHOP);
        web.pushEntryToHistory(SHOP + "item");
        // The Up button is an ImageButton child of the toolbar; every such child is clicked, and a
        // count of exactly one goBack shows only Up navigates.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(1, web.getGoBackInvocations());

        // Pushed again so the back key finds a page to return to.
        web.pushEntryToHistory(SHOP + "item");
        Start.pressBack(activity);
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With only one entry left, back can't go back in the WebView and finishes the activity
        // instead.
        Start.pressBack(activity);
        assertEquals(2, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageIsReplacedByTheErrorPageWhoseLinkLoadsInPlace() throws Exception {
        WebViewClient client = web.getWebViewClient();
        // The failing URL holds & and single quotes so the escaping can be traced: & becomes &amp;
        // and ' becomes &#39; inside the single-quoted href.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://shop.example/a?b=1&c='d'");
        ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("background:url(file:///android_asset/err.gif)"));
        assertTrue(page.data.contains("<a href='http://shop.example/a?b=1&amp;c=&#39;d&#39;' >点击重试。</a>"));
        activity.getAssets().open("err.gif").close();

        // true means the client handled the link itself by loading it into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://shop.example/a?b=1"));
        assertEquals("http://shop.example/a?b=1", web.getLastLoadedUrl());
    }

    @Test
    public void sslErrorCancelsTheLoad() {
        // Records handler calls in order, so the check proves one cancel and no proceed.
        final List<String> calls = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                calls.add("proceed");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        // The SslError is null, so the client cancels without reading it.
        web.getWebViewClient().onReceivedSslError(webView, handler, null);
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void bridgeIsExposedToTheShopsPagesAlone() throws Exception {
        // On a page outside the shop, toast and exit do nothing: no toast shows and the process
        // stays alive.
        web.getWebViewClient().onPageStarted(webView, "http://other.example/", null);
        callFromPage("toast", "hi");
        callFromPage("exit");
        assertEquals(null, ShadowToast.getLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        web.getWebViewClient().onPageStarted(webView, SHOP + "item", null);
        callFromPage("call", "13800000000");
        assertEquals("13800000000", ShadowToast.getTextOfLatestToast());
        callFromPage("toast", "hi");
        // The toast text is the argument after a fixed prefix.
        assertEquals("aaaaaaaaaaaa  --- hi", ShadowToast.getTextOfLatestToast());
        callFromPage("settitle", "商城");
        assertEquals("商城", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        callFromPage("exit");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Calls a bridge method as the page's JavaScript would: only those marked @JavascriptInterface are there,
     * and they run on the JavaBridge thread.
     */
    private void callFromPage(String name, Object... args) throws Exception {
        Object bridge = web.getJavascriptInterface("N_Web");
        // getMethods lists public methods only, inherited ones included; the first with a matching
        // name is used, so overloads are not told apart.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                // WebView exposes only annotated methods to JavaScript, so a missing annotation
                // would leave the method unreachable from a page.
                assertTrue(name + " is hidden from the page", method.isAnnotationPresent(JavascriptInterface.class));
                // Lets invoke work even when the bridge's class is not public.
                method.setAccessible(true);
                final Throwable[] thrown = new Throwable[1];
                Thread javaBridge = new Thread(() -> {
                    // Gives the thread a Looper, so that a Handler or Toast made there doesn't
                    // throw.
                    Looper.prepare();
                    try {
                        method.invoke(bridge, args);
                    } catch (Throwable e) {
                        // Kept in an array because the lambda can't assign a local; this catches
                        // the InvocationTargetException from a throwing bridge method too.
                        thrown[0] = e;
                    }
                }, "JavaBridge");
                javaBridge.start();
                // Waits for the call to finish so the outcome is known before the asserts.
                javaBridge.join();
                if (thrown[0] != null) {
                    throw new AssertionError(name + " failed on the JavaBridge thread", thrown[0]);
                }
                // Runs what the bridge posted to the main thread, such as the title change, so the
                // asserts below see it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no public method of the bridge has the name.
        fail("no " + name);
    }

    @Test
    public void appIndexingStartsOnStartAndEndsOnStop() {
        // The line format the AppIndex stub writes: type, status, thing name, thing URL and
        // whether the client is connected.
        String action = "http://schema.org/ViewAction http://schema.org/CompletedActionStatus"
                + " Main1haof Page http://[ENTER-YOUR-URL-HERE] connected=true";
        // The client connects before start, so start logs connected=true.
        assertEquals(Arrays.asList("client connected", "start " + action), appIndexLog());
        controller.pause().stop();
        // On stop, end comes before disconnect, so end still logs connected=true.
        assertEquals(Arrays.asList("client connected", "start " + action, "end " + action, "client disconnected"),
                appIndexLog());
    }

    private static List<String> appIndexLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppIndex")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
