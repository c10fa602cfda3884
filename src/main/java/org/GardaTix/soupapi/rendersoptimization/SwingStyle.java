/*
 * Enumerates five swing animation options, one of them custom.
 */
package org.GardaTix.soupapi.rendersoptimization;

public enum SwingStyle {
    BASIC_SWING,
    SWIPE_IN,
    SWIPE_OUT,
    SWING_DOWN,
    CUSTOM
}
