/*
 * Switches a screen between its network list and a warning panel that explains why no networks
 * show. Each state goes through applyState, which shows exactly one of the two views. For warnings
 * it also sets the text and whether the enable-Wi-Fi button appears. setNoNetworks reflects scan
 * results, while refreshState checks location permission and then whether Wi-Fi is on.
 */
package org.zennora.booster.range.extender.wifi;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zennora.booster.range.extender.R;

public class WifiWarningView {

    private final LinearLayout layoutWarning;
    private final TextView textWarning;
    final Button buttonWarning;

    private final View networksView;
    /**
     * May be null; then Wi-Fi state is neither read nor changed.
     */
    WifiProvider wifiProvider;

    public WifiWarningView(View root, View networksView, WifiProvider wifiProvider) {
        layoutWarning = (LinearLayout) root.findViewById(R.id.layout_wifi_warning);
        textWarning = (TextView) root.findViewById(R.id.wifiWarning_text);
        buttonWarning = (Button) root.findViewById(R.id.wifiWarning_button);
        buttonWarning.setOnClickListener(new WifiWarningClickListener(this));
        // Must be set before the applyState call below, which reads it.
        this.networksView = networksView;
        this.wifiProvider = wifiProvider;

        // default state is networks
        applyState(WarningState.NETWORKS_AVAILABLE);
    }

    private void applyState(WarningState state) {
        boolean showNetworks = (state == WarningState.NETWORKS_AVAILABLE);
        ViewUtils.setVisible(networksView, showNetworks);
        ViewUtils.setVisible(layoutWarning, !showNetworks);
        if (!showNetworks) {
            applyButtonState(state);
        }
    }

    private void applyButtonState(WarningState state) {
        boolean showButton = (state == WarningState.WIFI_DISABLED);
        // The button shows only for WIFI_DISABLED, where tapping it can enable Wi-Fi.
        ViewUtils.setVisible(buttonWarning, showButton);
        if (showButton) {
            // show wifi can be enabled
            buttonWarning.setText(R.string.wifiWarning_wifiOff_btn_enable);
            textWarning.setText(R.string.wifiWarning_wifiOff_text);
        } else {
            // tell user to check their settings
            textWarning.setText(state == WarningState.PERMISSION_DENIED ?
                    R.string.wifiWarning_permission_denied_text : R.string.wifiWarning_noNetworks_text);
        }
    }

    /**
     * Show or hide warning views based on if there are networks available
     * @param noNetworks whether the scanner has found no networks
     */
    public void setNoNetworks(boolean noNetworks) {
        applyState(noNetworks ? WarningState.NO_NETWORKS : WarningState.NETWORKS_AVAILABLE);
    }

    public void refreshState(Activity activity) {
        // Permission is checked first, so a denied permission shows its message even when Wi-Fi is
        // off.
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            applyState(WarningState.PERMISSION_DENIED);
        } else if (wifiProvider != null) {
            boolean enabled = wifiProvider.getWifiManager().isWifiEnabled();
            // With permission granted and Wi-Fi on, nothing changes, so the current state stays
            // until setNoNetworks is called.
            if (!enabled) {
                applyState(WarningState.WIFI_DISABLED);
            }
        }
    }

}
