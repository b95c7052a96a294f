/*
 * Plain JUnit checks, with no Android runtime, of the Wi-Fi helpers: signal percent from dBm,
 * security label from capabilities, and channel from frequency.
 */
package org.zennora.booster.range.extender.wifi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WifiUtilsTest {

    @Test
    public void signalPercentIsLinearBetweenMinus100AndMinus40AndClamped() {
        // -70 dBm lies midway between -100 and -40, so it gives 50; values beyond either end are
        // clamped to 100 or 0.
        assertEquals(50, WifiUtils.getSignalPercent(-70));
        assertEquals(100, WifiUtils.getSignalPercent(-30));
        assertEquals(0, WifiUtils.getSignalPercent(-110));
    }

    @Test
    public void theStrongestSecurityInTheCapabilitiesWins() {
        assertEquals("Enterprise(802.1x)", WifiUtils.getSecurityFromCapabilities("[WPA-PSK][WPA2-EAP][WEP]"));
        assertEquals("WEP", WifiUtils.getSecurityFromCapabilities("[WEP][ESS]"));
        assertEquals("Open", WifiUtils.getSecurityFromCapabilities(null));
    }

    @Test
    public void onlyKnownFrequenciesHaveAChannel() {
        assertEquals(165, WifiUtils.getChannelFromFrequency(5825));
        // 2413 MHz is not a channel's centre frequency, so the result is 0.
        assertEquals(0, WifiUtils.getChannelFromFrequency(2413));
    }
}
