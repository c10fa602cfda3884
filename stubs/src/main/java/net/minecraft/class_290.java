// Stand-in for Minecraft's VertexFormats: the vertex formats the mod draws with.
package net.minecraft;

public final class class_290 {
    public static final class_293 field_1576 = new class_293();
    public static final class_293 field_1592 = new class_293();
}
