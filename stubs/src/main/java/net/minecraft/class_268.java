// Stand-in for Minecraft's Team: a scoreboard team with its name tag rule.
package net.minecraft;

public class class_268 extends class_270 {
    private final class_270.class_272 nameTagRule;
    private final boolean showFriendlyInvisibles;

    /** Host: a team with this name tag visibility rule. */
    public class_268(class_270.class_272 nameTagRule, boolean showFriendlyInvisibles) {
        this.nameTagRule = nameTagRule;
        this.showFriendlyInvisibles = showFriendlyInvisibles;
    }

    public class_270.class_272 method_1201() {
        return nameTagRule;
    }

    public boolean method_1206(class_270 other) {
        return this == other;
    }

    public boolean method_1199() {
        return showFriendlyInvisibles;
    }
}
