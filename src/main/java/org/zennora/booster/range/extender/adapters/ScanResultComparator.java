/*
 * Orders scan results by signal level, strongest first, for NetworkAdapter's sort. Each network's
 * level is taken from the adapter's cache, which is filled the first time that network is
 * compared. A network therefore keeps its first-seen level for ordering in later sorts.
 */
package org.zennora.booster.range.extender.adapters;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanResultComparator implements Comparator<ScanResult> {
    final NetworkAdapter adapter;

    ScanResultComparator(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ScanResult first, ScanResult second) {
        return compareResults(first, second);
    }

    public int compareResults(ScanResult first, ScanResult second) {
        int x = getCachedLevel(first);
        int y = getCachedLevel(second);

        // Negating reverses the natural order: -50 against -70 gives 1, then -1, so -50 sorts
        // first.
        return Integer.valueOf(x).compareTo(y) * -1;
    }

    private int getCachedLevel(ScanResult result) {
        String key = buildCacheKey(result);
        Integer value = adapter.levelCache.get(key);
        if (value == null) {
            adapter.levelCache.put(key, result.level);
            value = result.level;
        }
        return value;
    }

    private String buildCacheKey(ScanResult result) {
        return String.format("%s@%s-%d", result.SSID, result.BSSID, result.frequency);
    }
}
