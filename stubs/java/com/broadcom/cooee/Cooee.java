/*
 * Stand-in for the Broadcom Cooee Wi-Fi provisioning SDK (a native device library, not
 * rebuilt): it broadcasts nothing and only records what it was asked to send.
 */
package com.broadcom.cooee;

import java.util.ArrayList;
import java.util.List;

public class Cooee {
    public static int packetInterval;
    public static final List<String> sent = new ArrayList<>();

    public static void SetPacketInterval(int ms) {
        packetInterval = ms;
    }

    public static synchronized void send(String ssid, String password, int ip, String key) {
        sent.add(ssid + "\t" + ip + "\t" + key);
    }
}
