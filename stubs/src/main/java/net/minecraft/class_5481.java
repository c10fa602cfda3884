// Stand-in for Minecraft's OrderedText: text as a sequence of pieces with their colours.
package net.minecraft;

import java.util.function.BiConsumer;

@FunctionalInterface
public interface class_5481 {
    void visit(BiConsumer<String, Integer> out);
}
