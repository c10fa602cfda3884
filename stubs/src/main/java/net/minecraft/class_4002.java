// Stand-in for Minecraft's SpriteProvider: a particle's sprites (here a sprite is its texture id).
package net.minecraft;

public interface class_4002 {
    class_2960 method_18138(int age, int maxAge);
}
