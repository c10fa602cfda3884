// Stand-in for Minecraft's AbstractTeam: holds the name tag visibility rules.
package net.minecraft;

public abstract class class_270 {
    public enum class_272 {
        field_1442,
        field_1443,
        field_1444,
        field_1446
    }
}
