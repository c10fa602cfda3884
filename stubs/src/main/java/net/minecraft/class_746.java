// Stand-in for Minecraft's ClientPlayerEntity: the local player, who jumps while the jump key is held on the ground.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void tick() {
        if (onGround && class_310.method_1551().field_1690.field_1903.method_1434()) {
            velocity = new class_243(velocity.field_1352, 0.42, velocity.field_1350);
        }
        super.tick();
    }
}
