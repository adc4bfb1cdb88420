/*
 * Pixel sizes computed once, when the class first loads, from fixed dip values and the application
 * context's density; they are public, non-final statics.
 */
package cn.com.milalix.prpen.distribute;

public class Dimens {
    public static int defaultWidth = CommonUtil.dipToPx(60);
    public static int defaultHeight = CommonUtil.dipToPx(60);
    public static int defaultSize = CommonUtil.dipToPx(60);
    public static int avatarSize = CommonUtil.dipToPx(60);
    public static int headerImageSize = CommonUtil.dipToPx(100);
    public static int itemImageSize = CommonUtil.dipToPx(40);
}
