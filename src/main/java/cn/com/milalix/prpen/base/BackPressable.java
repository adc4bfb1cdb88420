package cn.com.milalix.prpen.base;

/**
 * A fragment that handles the back key itself; true means it was consumed.
 */
public interface BackPressable {
    boolean onBackPressed();
}
