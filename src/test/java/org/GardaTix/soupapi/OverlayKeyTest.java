/*
 * Presses the overlay key twice. The first press must enable the mod and create both box buffers,
 * and the second must disable it, close those buffers and clear the fields.
 */
package org.GardaTix.soupapi;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.minecraft.class_291;

import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerMod;
import org.GardaTix.soupapi.blockentityoptimizer.BlockEntityOptimizerRenderer;
import org.junit.jupiter.api.Test;

class OverlayKeyTest {
    @Test
    void keyTogglesTheOverlayAndItsBuffers() throws Exception {
        Game.reset();
        BlockEntityOptimizerMod mod = BlockEntityOptimizerMod.getInstance();
        assertFalse(mod.isEnabled());

        Game.act("key key.soupapi.block_entity");
        assertTrue(mod.isEnabled());
        class_291 solid = buffer("solidBox"), outlined = buffer("outlinedBox");
        // 24 vertices each, as RenderUtils builds them: six four-corner faces, or twelve two-end
        // edges.
        assertEquals(24, solid.vertexCount());
        assertEquals(24, outlined.vertexCount());

        Game.act("key key.soupapi.block_entity");
        assertFalse(mod.isEnabled());
        assertTrue(solid.isClosed() && outlined.isClosed());
        assertNull(buffer("solidBox"));
    }

    private static class_291 buffer(String name) throws Exception {
        // The fields are static and read by reflection, hence the null receiver.
        Field field = BlockEntityOptimizerRenderer.class.getDeclaredField(name);
        field.setAccessible(true);
        return (class_291) field.get(null);
    }
}
