package cn.com.milalix.prpen.distribute;

public class Dimens {
    public static int defaultWidth = CommonUtil.dipToPx(60);
    public static int defaultHeight = CommonUtil.dipToPx(60);
}
