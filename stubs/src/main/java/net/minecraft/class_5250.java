// Stand-in for Minecraft's MutableText: a literal, its style and its appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.EMPTY;

    class_5250(String literal) {
        this.literal = literal;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public void visit(BiConsumer<String, Integer> out) {
        // Only the colour passes down to siblings here, since this style holds nothing else;
        // Minecraft merges each sibling's whole style with its parent's.
        Integer color = style.color == null ? null : style.color.rgb;
        if (!literal.isEmpty())
            out.accept(literal, color);
        for (class_2561 sibling : siblings)
            sibling.visit((s, c) -> out.accept(s, c != null ? c : color));
    }
}
