/*
 * Turns raw scan fields into display values: a security label from the capabilities string, a 0 to
 * 100 signal percent from RSSI in dBm, and a channel number from a frequency in MHz. Each helper
 * is static and keeps no state. Input that does not match falls back to "Open", to a clamped
 * percent, or to channel 0.
 */
package org.zennora.booster.range.extender.wifi;

public class WifiUtils {

    /**
     * Ordered weakest to strongest; getSecurityFromCapabilities scans from the end, so the
     * strongest match is found first.
     */
    private final static String[] securityTypes = new String[] {"WEP", "PSK", "EAP"};

    /**
     * Get security display name from capabilities string
     *
     * @param capabilities returned in scan
     * @return WEP, WPA/WPA2 PSK, Enterprise(802.1x) or Open
     */
    public static String getSecurityFromCapabilities(String capabilities) {
        String security = "Open";
        if (capabilities != null) {
            // Checking EAP, then PSK, then WEP picks the strongest type present. E.g.
            // "[WPA2-EAP-CCMP]" gives Enterprise(802.1x) and "[WPA2-PSK-CCMP][ESS]" gives WPA/WPA2
            // PSK; null or no match stays Open.
            for (int i = securityTypes.length - 1; i >= 0; i--) {
                if (capabilities.contains(securityTypes[i])) {
                    security = securityTypes[i];
                    // found most secure type
                    break;
                }
            }
        }
        // convert security name to display name
        return WifiUtils.getSecurityDisplayName(security);
    }

    public static String getSecurityDisplayName(String securityType) {
        switch (securityType) {
            case "EAP":
                return "Enterprise(802.1x)";

            case "PSK":
                return "WPA/WPA2 PSK";

            case "WEP":
                return "WEP";

            case "Open":
                return "Open";

            default:
                // Reached only for names other than the four that getSecurityFromCapabilities
                // produces.
                return "Unknown";
        }
    }

    // convert rssi dBm to quality percent
    public static int getSignalPercent(int rssi) {
        // Each dBm above -100 adds 100/60 percent, truncated toward zero: -70 gives 50 and -65
        // gives 58; -30 gives 116 before clamping.
        int quality = (int) ((rssi + 100) * (100.0f / 60.0f)); // -40 dBm and above = 100%, -100 dBm and below = 0%
        // Clamping keeps the result in 0 to 100, e.g. -110 gives -16 and becomes 0.
        return ViewUtils.clamp(quality, 0, 100);
    }

    /** Convert frequency in MHz to channel number, 0 if unknown */
    public static int getChannelFromFrequency(int frequency) {
        // Only exact matches count: a frequency between the listed centres returns 0.
        switch (frequency) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
                return 7;
            case 2447:
                return 8;
            case 2452:
                return 9;
            case 2457:
                return 10;
            case 2462:
                return 11;
            case 2467:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;

            // 802.11a UNII-1
            case 5180:
                return 36;
            case 5200:
                return 40;
            case 5220:
                return 44;
            case 5240:
                return 48;
            // 802.11a UNII-2
            case 5260:
                return 52;
            case 5280:
                return 56;
            case 5300:
                return 60;
            case 5320:
                return 64;
            // 802.11a UNII-2-Extended
            case 5500:
                return 100;
            case 5520:
                return 104;
            case 5540:
                return 108;
            case 5560:
                return 112;
            case 5580:
                return 116;
            case 5600:
                return 120;
            case 5620:
                return 124;
            case 5640:
                return 128;
            case 5660:
                return 132;
            case 5680:
                return 136;
            case 5700:
                return 140;
            // 802.11a UNII-3
            case 5745:
                return 149;
            case 5765:
                return 153;
            case 5785:
                return 157;
            case 5805:
                return 161;
            case 5825:
                return 165;
            // 3.65 GHz band
            case 3660:
                return 132;
            case 3665:
                return 133;
            case 3670:
                return 134;
            case 3680:
                return 136;
            case 3685:
                return 137;
            case 3690:
                return 138;
            default:
                return 0;
        }
    }
}
