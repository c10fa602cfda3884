/*
 * The critical-hit sound choices; each plays the SoupSound of the same name.
 */
package org.GardaTix.soupapi.sound;

public enum SoundCriticalType {
    GET,
    BUBBLE,
    BELL,
    BONK,
    POK,
    MAGIC_POK
}
