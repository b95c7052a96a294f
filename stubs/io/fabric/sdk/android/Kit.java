// Small stand-in for the Fabric SDK (no registry here serves it): a kit that Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
