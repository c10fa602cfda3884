/*
 * Mod entry point whose only job at startup is to run FriendCommandClient.register.
 */
package org.GardaTix.soupapi.listsoptimizer;

import net.fabricmc.api.ModInitializer;

public class FListMod implements ModInitializer {
    @Override
    public void onInitialize() {
        FriendCommandClient.register();
    }
}
