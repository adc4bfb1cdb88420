/*
 * Fallback for openUrlWithFallback that retries a taobao: or tmall: link as http. The rewritten
 * URL starts with neither prefix, so the retry's own fallback does nothing and the chain ends
 * after one step.
 */
package cn.com.milalix.prpen.distribute;

final class TaobaoFallback implements FallbackCallback {
    final String url;

    TaobaoFallback(String url) {
        this.url = url;
    }

    @Override
    public void onFallback() {
        if (url.startsWith("taobao:")) { // for taobao
            String httpUrl = "http" + url.substring(6, url.length());
            CommonUtil.openUrlWithFallback(httpUrl);
        } else if (url.startsWith("tmall:")) { // for tmall
            String httpUrl = "http" + url.substring(5, url.length());
            CommonUtil.openUrlWithFallback(httpUrl);
        }
    }
}
