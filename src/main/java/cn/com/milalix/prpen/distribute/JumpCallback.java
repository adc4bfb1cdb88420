/*
 * Hook that openExternalUrl calls just before it launches the Taobao or Tmall client.
 */
package cn.com.milalix.prpen.distribute;

public interface JumpCallback {
    public void onBeforeJump();
}
