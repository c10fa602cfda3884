// Stand-in for Minecraft's ClientPlayNetworkHandler: holds the player list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_634 {
    private final List<class_640> entries = new ArrayList<>();

    /** The live list; the host adds joining players to it. */
    public Collection<class_640> method_2880() {
        return entries;
    }
}
