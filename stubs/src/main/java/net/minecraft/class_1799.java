// Stand-in for Minecraft's ItemStack: an item with its use action and use time.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("minecraft:air", class_1839.field_8952, 0);
    private final String item;
    private final class_1839 useAction;
    private final int maxUseTime;

    public class_1799(String item, class_1839 useAction, int maxUseTime) {
        this.item = item;
        this.useAction = useAction;
        this.maxUseTime = maxUseTime;
    }

    public boolean method_7960() {
        // Only field_8037 counts as empty; the game tests for air or a zero count.
        return this == field_8037;
    }

    public class_1839 method_7976() {
        return useAction;
    }

    public int method_7935() {
        return maxUseTime;
    }

    @Override
    public String toString() {
        return item;
    }
}
