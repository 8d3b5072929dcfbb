/*
 * Stand-in for the OPPO (Heytap) push SDK's ICallBackResultService (not served).
 */
package com.heytap.msp.push.callback;

/** Told the outcome of a push registration; responseCode 0 = registered. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
}
