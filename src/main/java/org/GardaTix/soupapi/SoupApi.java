package org.GardaTix.soupapi;

import net.fabricmc.api.ModInitializer;

public class SoupApi implements ModInitializer {
    public static boolean PANIC = false;

    @Override
    public void onInitialize() {
    }
}
