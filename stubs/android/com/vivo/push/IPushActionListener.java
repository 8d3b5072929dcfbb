/*
 * Stand-in for the vivo push SDK's IPushActionListener (not served).
 */
package com.vivo.push;

/** Told the outcome of a push action; state 0 = done. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
