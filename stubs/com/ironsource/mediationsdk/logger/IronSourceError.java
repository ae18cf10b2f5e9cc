package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the ironSource ad SDK's error; see IronSource in the package above.
 */
public class IronSourceError {
    private final int iErrorCode;

    /**
     * Takes only a code; the SDK's error also carries a message.
     */
    public IronSourceError(int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    public int getErrorCode() {
        return iErrorCode;
    }
}
