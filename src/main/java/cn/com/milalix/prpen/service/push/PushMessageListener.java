package cn.com.milalix.prpen.service.push;

import cn.com.milalix.prpen.beans.PushMessage;

/**
 * Told of each push message that arrives while it is registered with PushManager.
 */
public interface PushMessageListener {
    void onMessage(PushMessage message);
}
