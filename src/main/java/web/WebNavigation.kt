package web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity

object WebNavigation {
    /** Opens url in the web view screen under the title; screenName names it for tracking, defaults marks what was left out. */
    fun openWebView(activity: Activity, screenName: String, url: String, title: Int, @Suppress("UNUSED_PARAMETER") external: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        val intent = Intent(activity, WebViewActivity::class.java).putExtra("screenName", screenName)
        activity.startActivity(intent.putExtra("url", url).putExtra("title", title))
    }
}

/** A web page inside the app. */
class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent.getIntExtra("title", 0))
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url")!!) })
    }
}
