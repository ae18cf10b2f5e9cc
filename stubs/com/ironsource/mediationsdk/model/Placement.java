package com.ironsource.mediationsdk.model;

/**
 * Stand-in for the ironSource ad SDK's reward placement; see IronSource in the package above.
 */
public class Placement {
}
