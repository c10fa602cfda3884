/*
 * Two fixed choices, FADE and GLOW, with no data attached to either.
 */
package org.GardaTix.soupapi.rendersoptimization;

public enum CircleRenderStyle {
    FADE,
    GLOW
}
