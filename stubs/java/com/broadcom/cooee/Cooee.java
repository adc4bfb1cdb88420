/*
 * Stand-in for the Broadcom Cooee Wi-Fi provisioning SDK (a native device library, not
 * rebuilt): it broadcasts nothing, only records the last thing it was asked to send, and takes
 * one packet interval per send as the real broadcast does, so a resend loop does not spin.
 */
package com.broadcom.cooee;

public class Cooee {
    public static volatile int packetInterval = 20;
    public static volatile String lastSent;

    public static void SetPacketInterval(int ms) {
        packetInterval = ms;
    }

    public static void send(String ssid, String password, int ip, String key) {
        lastSent = ssid + "\t" + ip + "\t" + key;
        try {
            Thread.sleep(Math.max(packetInterval, 1));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
