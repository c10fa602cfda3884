// Stand-in for Minecraft's SkinTextures: a player's skin, cape and elytra textures.
package net.minecraft;

public record class_8685(class_2960 comp_1626, String textureUrl, class_2960 comp_1627, class_2960 comp_1628,
                         String comp_1629, boolean secure) {
}
