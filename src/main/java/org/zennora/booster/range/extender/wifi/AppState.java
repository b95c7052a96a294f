package org.zennora.booster.range.extender.wifi;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.zennora.booster.range.extender.R;

/**
 * What the app keeps between runs (the rating, the interstitial count, the networks chosen for
 * the chart) and the access point maker lookup from the OUI table in res/raw/oui.txt.
 */
public class AppState {
    private static final String PREFS = "app_state";
    private static final String KEY_RATED = "rated";
    private static final String KEY_AD_COUNT = "interstitial_count";
    private static final String KEY_SELECTION_SAVED = "selection_saved";
    private static final String KEY_SELECTED = "selected_networks";

    private static HashMap<String, String> vendors;

    private final Context context;

    public AppState(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean shouldAskForRating(Context context) {
        return !prefs(context).getBoolean(KEY_RATED, false);
    }

    public static void setRated(Context context) {
        prefs(context).edit().putBoolean(KEY_RATED, true).apply();
    }

    /** True on every third call. */
    public static boolean shouldShowInterstitial(Context context) {
        int count = prefs(context).getInt(KEY_AD_COUNT, 0) + 1;
        prefs(context).edit().putInt(KEY_AD_COUNT, count).apply();
        return count % 3 == 0;
    }

    /** Every network counts as chosen until a choice has been saved. */
    public boolean isSelected(String key) {
        SharedPreferences prefs = prefs(context);
        return !prefs.getBoolean(KEY_SELECTION_SAVED, false)
                || prefs.getStringSet(KEY_SELECTED, new HashSet<String>()).contains(key);
    }

    /** Saves the keys at the checked picker positions as the chosen networks. */
    public void saveSelectedNetworks(Integer[] which, String[] keys) {
        Set<String> selected = new HashSet<>();
        for (Integer position : which) {
            selected.add(keys[position]);
        }
        prefs(context).edit().putBoolean(KEY_SELECTION_SAVED, true).putStringSet(KEY_SELECTED, selected).apply();
    }

    /** The maker named for the first three bytes of the MAC address, or null when unknown. */
    public String getVendor(String bssid) {
        if (bssid == null || bssid.length() < 8) {
            return null;
        }
        return loadVendors(context).get(bssid.substring(0, 8).replace(":", "").toUpperCase(Locale.US));
    }

    private static synchronized HashMap<String, String> loadVendors(Context context) {
        if (vendors == null) {
            vendors = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.oui), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split(" ", 2);
                    if (parts.length == 2) {
                        vendors.put(parts[0], parts[1]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return vendors;
    }
}
