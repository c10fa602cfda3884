// Stand-in for Minecraft's PlayerEntity: a player with a profile and an attack cooldown.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private static final float COOLDOWN_TICKS = 12.5f;
    private final GameProfile profile;
    /** Ticks since the last attack; a player who has not attacked yet starts fully charged. */
    private int lastAttackedTicks = (int) Math.ceil(COOLDOWN_TICKS);

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(world);
        this.profile = profile;
        setPos(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        this.yaw = yaw;
        onGround = pos.method_10264() <= class_1937.GROUND_Y;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }

    @Override
    public float method_5751() { return 1.62f; }

    public class_1306 method_6068() { return class_1306.field_6183; }

    public float method_7261(float baseTime) {
        return class_3532.method_15363((lastAttackedTicks + baseTime) / COOLDOWN_TICKS, 0.0f, 1.0f);
    }

    /** Host: the cooldown starts again after an attack. */
    public void resetAttackCooldown() {
        lastAttackedTicks = 0;
    }

    public GameProfile getGameProfile() { return profile; }

    @Override
    public void tick() {
        super.tick();
        lastAttackedTicks++;
    }
}
