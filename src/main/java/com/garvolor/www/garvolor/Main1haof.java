/*
 * Shows the shop's mobile site in a WebView under a toolbar. onCreate loads the site through init,
 * and a worker thread waits half a second before posting to handler so initViews can draw a
 * loading page in a second WebView. NWebViewClient keeps every navigation in the view, replaces a
 * failed load with a local retry page, and recomputes shopPage on each page start. Contact exposes
 * calls to page script as N_Web, and each call is ignored unless shopPage is true. The
 * GoogleApiClient is connected around App Indexing start and end in onStart and onStop.
 */
package com.garvolor.www.garvolor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

public class Main1haof extends AppCompatActivity {


    private WebView webView;
    private GoogleApiClient client;
    private WebView loading_web ;
    /**
     * Written on the UI thread in onPageStarted and read by Contact methods, which the WebView
     * runs on its own background thread; volatile makes each new value visible to those reads.
     */
    private volatile boolean shopPage;

    /**
     * Created during construction on the main thread, so it is bound to the main looper and
     * initViews runs on the UI thread, where view calls are allowed.
     */
    Handler handler = new Handler(){
        public void handleMessage (Message msg) {
            initViews();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1haof);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mErrorFrame = findViewById(R.id.mErrorFrame);


        // The sleep runs off the main thread so onCreate returns at once; the message then
        // schedules initViews about 500 ms later.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                spandTimeMethod();
                handler.sendEmptyMessage(0);
            }
        });
        thread.start();



        // Runs right after the thread starts, so the site request goes out while the delay is
        // still pending.
        init();


        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main1haof, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.Menu1) {
            android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
            return true;
        }

        if (id == R.id.loadurl) {
            webView.reload();
            return true;

        }

        // Toolbar up arrow steps back in WebView history instead of leaving the activity.
        if (id == android.R.id.home) {
            webView.goBack();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        // getHeight returns 0 until layout has run, so the CSS height depends on layout having
        // finished before this message arrives.
        loading_web = findViewById(R.id.loading_web);
        loading_web.getSettings();
        String loading = "<!DOCTYPE html><html>"
                + "<title>ss</title>"
                + "<head>"
                + "<style>"
                + "body{text-align:center; padding-top:335px;color:#F69;height:"+loading_web.getHeight()+"px; background:url(file:///android_asset/loading.gif) center 1px no-repeat #000;}"
                + "</style></head>"
                + "<body>&nbsp;页面加载中请稍后...</body></html>";
        loading_web.getSettings().setDefaultTextEncodingName("UTF-8");
        // The about:blank base URL means onPageStarted parses no host here, so shopPage becomes
        // false while this page shows.
        loading_web.loadDataWithBaseURL("about:blank", loading, "text/html", "utf-8", null);
    }


    private void spandTimeMethod() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    FrameLayout mErrorFrame;

    @SuppressLint("AddJavascriptInterface")
    private void init() {
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new NWebViewClient());
        webView.setWebChromeClient(new NWebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page script reaches Contact as window.N_Web; shopPage decides which pages it answers.
        webView.addJavascriptInterface(new Contact(), "N_Web");
        webView.loadUrl("http://www.mobile-shop.example/wap/");
    }


    private void hideErrorFrame(WebView webview) {
        mErrorFrame.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back only while history exists; otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class NWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            /*证书无效时取消加载*/
            handler.cancel();
        }

        /**
         * Loaded into the failing view itself, so later navigation from the retry link goes
         * through shouldOverrideUrlLoading.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            String errorPage = "<!DOCTYPE html><html>"
                    + "<title>ss</title>"
                    + "<head>"
                    + "<style>"
                    + "body{text-align:center; padding-top:335px;color:#F69;height:"+view.getHeight()+"px; background:url(file:///android_asset/err.gif) center 1px no-repeat #000;}a{color:#F69}a:active{color:f69;}"
                    + "</style></head>"
                    + "<body>&nbsp;<a href='"+TextUtils.htmlEncode(failingUrl)+"' >点击重试。</a></body></html>";


            view.getSettings().setDefaultTextEncodingName("UTF-8");
            view.loadDataWithBaseURL("about:blank", errorPage, "text/html", "utf-8", null);

        }

        /**
         * Loading the URL here and returning true keeps every link in this WebView, and
         * onPageStarted then re-checks the host.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Exact host match: the loaded site's URL gives true, while a host without the www
            // prefix or another domain gives false. For a URL with no host, getHost returns null
            // and equals returns false.
            shopPage = "www.mobile-shop.example".equals(Uri.parse(url).getHost());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    private class NWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Values 96 to 100 hide the error frame; lower progress leaves it as it is.
            if (newProgress > 95) {
                hideErrorFrame(view);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * 通知js交互
     */
    private final class Contact {
        /**
         * Shows the given string as a long toast, only while a shop page is current.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void call(String phone) {
            if (!shopPage) {
                return;
            }
            Toast.makeText(Main1haof.this, phone, Toast.LENGTH_LONG).show();
        }
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void exit() {
            if (!shopPage) {
                return;
            }
            android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
        }
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void settitle(String title) {
            if (!shopPage) {
                return;
            }
            // The call arrives on a background thread, so the title view is changed through the UI
            // thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    TextView titleView = findViewById(R.id.title);
                    titleView.setText(title);
                }
            });
        }
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void toast(String word) {
            if (!shopPage) {
                return;
            }
            Toast.makeText(Main1haof.this, "aaaaaaaaaaaa  --- " + word, Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Builds a completed VIEW action for this screen. onStart and onStop each build one and pass
     * it to AppIndexApi.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Main1haof Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before start is reported; onStop reports end before
        // disconnecting, in reverse order.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
