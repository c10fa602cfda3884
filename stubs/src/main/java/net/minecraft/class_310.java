// Stand-in for Minecraft's MinecraftClient: the client, its world, player, options and managers.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_702 field_1713 = new class_702();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(new class_4184());
    private final class_320 session;
    private final class_3300 resourceManager = new class_3300();
    private final class_634 networkHandler = new class_634();

    /** Host: the one client, logged in as username. */
    public class_310(String username) {
        session = new class_320(username);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }
    public static boolean method_1498() { return !instance.field_1690.hudHidden; }
    public class_320 method_1548() { return session; }
    public class_3300 method_1478() { return resourceManager; }
    public class_634 method_1562() { return networkHandler; }
    /**
     * This is always the player here. Minecraft's client returns its camera entity, which can be
     * another entity.
     */
    public class_1297 method_1560() { return field_1724; }
}
