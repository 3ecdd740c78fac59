/*
 * Serves as the app's Capacitor entry activity, adding nothing to BridgeActivity.
 */
package life.riddim.app;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so all behavior comes from BridgeActivity.
 */
public class MainActivity extends BridgeActivity {}
