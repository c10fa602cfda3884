// Stand-in for Minecraft's BuiltBuffer: the finished vertices of one draw and their mode.
package net.minecraft;

import java.util.List;

public record class_9801(class_293.class_5596 mode, List<float[]> vertices) {}
