/*
 * Handles the warning button: it asks the provider's WifiManager to turn Wi-Fi on when a provider
 * is present, and relabels the button to show that enabling is under way.
 */
package org.zennora.booster.range.extender.wifi;

import android.view.View;

import org.zennora.booster.range.extender.R;

class WifiWarningClickListener implements View.OnClickListener {
    final WifiWarningView warningView;

    WifiWarningClickListener(WifiWarningView warningView) {
        this.warningView = warningView;
    }

    @Override
    public void onClick(View view) {
        if (warningView.wifiProvider != null) {
            warningView.wifiProvider.getWifiManager().setWifiEnabled(true);
        }
        // The label changes even when there is no provider.
        warningView.buttonWarning.setText(R.string.wifiWarning_wifiOff_btn_enabling);
    }
}
