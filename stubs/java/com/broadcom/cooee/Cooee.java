/*
 * Stand-in for the Broadcom Cooee Wi-Fi provisioning SDK (a native device library, not
 * rebuilt): it records the last thing it was asked to send and takes one packet interval per
 * send as the real broadcast does, so a resend loop does not spin. It plays the listening pen's
 * part too: when a broadcast starts (new content, or after a pause), the pen that heard it reports
 * it to the server stand-in on loopback (api/stand-in/cooee), which makes the pen known for that user.
 */
package com.broadcom.cooee;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.milalix.prpen.http.BusinessConstants;

public class Cooee {
    public static volatile int packetInterval = 20;
    public static volatile String lastSent;
    private static long lastTime;

    public static void SetPacketInterval(int ms) {
        packetInterval = ms;
    }

    public static void send(String ssid, String password, int ip, String key) {
        String packet = ssid + "\t" + ip + "\t" + key;
        long now = System.currentTimeMillis();
        if (!packet.equals(lastSent) || now - lastTime > 1000) {
            heard(ssid, password, ip, key);
        }
        lastSent = packet;
        lastTime = now;
        try {
            Thread.sleep(Math.max(packetInterval, 1));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void heard(String ssid, String password, int user, String key) {
        JsonObject packet = new JsonObject();
        packet.addProperty("ssid", ssid);
        packet.addProperty("password", password);
        packet.addProperty("user", user);
        packet.addProperty("key", key);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BusinessConstants.baseUrl + "api/stand-in/cooee").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(packet.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // no pen heard it
        }
    }
}
