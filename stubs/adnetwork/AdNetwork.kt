// Stand-in for the ad network the discover feed loads its ads from; no network here. It answers a
// request with as many ads as it asks for ("count"), each naming its placement, on the main thread
// as the network's callbacks come.
package adnetwork

import android.os.Handler
import android.os.Looper

class NativeAd(val headline: String)

object AdNetwork {
    fun load(params: Map<String, String>, onLoaded: (List<NativeAd>) -> Unit) {
        val ads = List(params["count"]?.toIntOrNull() ?: 1) { NativeAd("${params["placement"]} ${it + 1}") }
        Handler(Looper.getMainLooper()).post { onLoaded(ads) }
    }
}
