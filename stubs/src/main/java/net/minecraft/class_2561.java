// Stand-in for Minecraft's Text: a literal string with a style and appended siblings.
package net.minecraft;

import java.util.function.BiConsumer;

public interface class_2561 {
    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    /** Each piece of text with its colour (0xRRGGBB, or null for the default), siblings inheriting the parent's colour. */
    void visit(BiConsumer<String, Integer> out);

    default String getString() {
        StringBuilder sb = new StringBuilder();
        visit((s, c) -> sb.append(s));
        return sb.toString();
    }

    default class_5481 method_30937() {
        return this::visit;
    }
}
