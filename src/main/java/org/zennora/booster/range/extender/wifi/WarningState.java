/*
 * States of the warning view; only NETWORKS_AVAILABLE shows the network list.
 */
package org.zennora.booster.range.extender.wifi;

enum WarningState {
    NETWORKS_AVAILABLE,
    NO_NETWORKS,
    WIFI_DISABLED,
    PERMISSION_DENIED,
}
