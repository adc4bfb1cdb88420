/*
 * Fills {{...}} placeholders in a URL template with arguments encoded twice as UTF-8 URL
 * components. Arguments fill path placeholders of the form /{{name}}/ in order first; any that
 * remain fill the query, one per &-separated segment.
 */
package cn.com.milalix.prpen.distribute;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class UrlFormatter {

    /**
     * If UTF-8 is reported as unsupported, the raw string is returned.
     */
    private static String doubleEncode(String str) {
        try {
            return URLEncoder.encode(URLEncoder.encode(str, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String format(String template, Object... formatArgs) {
        // A null template or an empty argument list returns the template as it is.
        if (null == template || 0 == formatArgs.length) {
            return template;
        }
        String reqUrl = template;
        int counter = 0;
        for (Object ga : formatArgs) {
            reqUrl = reqUrl.replaceFirst("/\\{\\{.{0,5}\\}\\}/",
                    "/" + doubleEncode(String.valueOf(ga)) + "/");
            // counter counts the arguments that found a path placeholder; once none is left, every
            // later argument leaves the string unchanged.
            if (!reqUrl.equals(template)) {
                counter++;
            }
            template = reqUrl;
        }
        // For example, "a/{{id}}/b?x={{x}}&y={{y}}" with 5, "p q" and "r" gives
        // "a/5/b?x=p%2Bq&y=r"; segments beyond the number of remaining arguments are dropped.
        if (counter < formatArgs.length) {
            String[] tmpArray = reqUrl.split("&");
            int index = 0;
            StringBuilder sb = new StringBuilder();
            for (Object ga : Arrays.copyOfRange(formatArgs, counter, formatArgs.length)) {
                sb.append(tmpArray[index++].replaceAll("\\{\\{.*\\}\\}", doubleEncode(String.valueOf(ga))));
                if ((index + counter) < formatArgs.length) {
                    sb.append("&");
                }
            }
            reqUrl = sb.toString();
        }
        return reqUrl;
    }
}
