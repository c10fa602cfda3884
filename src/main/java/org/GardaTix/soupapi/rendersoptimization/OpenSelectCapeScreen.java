/*
 * A config value only; it opens nothing.
 */
package org.GardaTix.soupapi.rendersoptimization;

public enum OpenSelectCapeScreen {
    SELECT_CAPE
}
