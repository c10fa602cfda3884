package org.GardaTix.soupapi.blockentityoptimizer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import org.GardaTix.soupapi.particleoptimizer.ParticleStyle;
import org.GardaTix.soupapi.rendersoptimization.CapeTextures;
import org.GardaTix.soupapi.rendersoptimization.CircleRenderStyle;
import org.GardaTix.soupapi.rendersoptimization.OpenSelectCapeScreen;
import org.GardaTix.soupapi.rendersoptimization.SwingStyle;
import org.GardaTix.soupapi.rendersoptimization.TargetStyle;
import org.GardaTix.soupapi.sound.SoundCriticalType;

@Config(name = "soupapi")
public final class BlockEntityOptimizerConfig implements ConfigData {

    @ConfigEntry.Category("main")
    @ConfigEntry.Gui.PrefixText
    public boolean list_optimization = false;

    @ConfigEntry.Category("main")
    public boolean list_optimization_glow = false;

    @ConfigEntry.Category("main")
    public boolean hud_optimization = false;

    @ConfigEntry.Category("main")
    @ConfigEntry.Gui.PrefixText
    public boolean particle_optimization = false;

    @ConfigEntry.Category("main")
    public boolean pearl_particle_optimization = false;

    @ConfigEntry.Category("main")
    @ConfigEntry.BoundedDiscrete(max = 30, min = 1)
    public int pearl_particle_count = 7;

    @ConfigEntry.Category("main")
    @ConfigEntry.Gui.PrefixText
    public boolean render_optimization = false;

    @ConfigEntry.Category("main")
    public boolean sound = false;

    @ConfigEntry.Category("main")
    public boolean crosshair = false;

    @ConfigEntry.Category("main")
    public boolean swing = false;

    @ConfigEntry.Category("main")
    @ConfigEntry.Gui.PrefixText
    public boolean capes = false;

    @ConfigEntry.Category("main")
    @ConfigEntry.ColorPicker
    @ConfigEntry.Gui.PrefixText
    public int start_color = 0xB55FFE;

    @ConfigEntry.Category("main")
    @ConfigEntry.ColorPicker
    public int end_color = 0xFFF6B7;


    @ConfigEntry.Category("hud")
    @ConfigEntry.BoundedDiscrete(max = 200, min = -200)
    @ConfigEntry.Gui.PrefixText
    public int hud_x_offset = 30;

    @ConfigEntry.Category("hud")
    @ConfigEntry.BoundedDiscrete(max = 200, min = -200)
    public int hud_y_offset = -70;

    @ConfigEntry.Category("hud")
    @ConfigEntry.BoundedDiscrete(max = 200, min = 1)
    @ConfigEntry.Gui.PrefixText
    public int hud_size_multiply = 100;

    @ConfigEntry.Category("hud")
    public int hud_live_ticks = 40;

    @ConfigEntry.Category("hud")
    @ConfigEntry.ColorPicker
    @ConfigEntry.Gui.PrefixText
    public int hud_start_absorption_health_color = 0xFFCD75;

    @ConfigEntry.Category("hud")
    @ConfigEntry.ColorPicker
    public int hud_end_absorption_health_color = 0xEF7D57;


    @ConfigEntry.Category("hud")
    @ConfigEntry.BoundedDiscrete(max = 255, min = 1)
    @ConfigEntry.Gui.PrefixText
    public int hud_background_alpha = 180;

    @ConfigEntry.Category("hud")
    @ConfigEntry.ColorPicker
    public int hud_background_color = 0x272727;


    @ConfigEntry.Category("particle")
    @ConfigEntry.BoundedDiscrete(max = 30, min = 1)
    public int particle_count = 7;

    @ConfigEntry.Category("particle")
    @ConfigEntry.BoundedDiscrete(max = 200, min = 5)
    public int particle_render_ticks = 100;

    @ConfigEntry.Category("particle")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public ParticleStyle particle_style = ParticleStyle.STAR;


    @ConfigEntry.Category("particle")
    @ConfigEntry.BoundedDiscrete(max = 300, min = 1)
    public int particle_size = 50;

    @ConfigEntry.Category("particle")
    @ConfigEntry.BoundedDiscrete(max = 100, min = 1)
    public int particle_alpha = 80;

    @ConfigEntry.Category("render")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    @ConfigEntry.Gui.PrefixText
    public TargetStyle render_style = TargetStyle.LEGEND;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 500, min = 1)
    public int render_size_multiply = 80;

    @ConfigEntry.Category("render")
    @ConfigEntry.Gui.PrefixText
    public boolean render_circle_optimization  = false;

    @ConfigEntry.Category("render")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public CircleRenderStyle render_circle_style = CircleRenderStyle.GLOW;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 500, min = 1)
    public int render_circle_max = 140;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 500, min = 1)
    public int render_circle_live_time = 170;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 255, min = 0)
    public int render_circle_center_alpha = 0;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 255, min = 0)
    public int render_circle_side_alpha = 255;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 10, min = 1)
    public int render_circle_spin_speed = 3;

    @ConfigEntry.Category("render")
    @ConfigEntry.Gui.PrefixText
    public boolean render_line_optimization = false;

    @ConfigEntry.Category("render")
    @ConfigEntry.Gui.PrefixText
    public boolean rail_optimization = false;

    @ConfigEntry.Category("render")
    @ConfigEntry.Gui.PrefixText
    public boolean head_optimization = false;

    @ConfigEntry.Category("render")
    @ConfigEntry.BoundedDiscrete(max = 100, min = 1)
    public int head_optimization_alpha = 55;

    @ConfigEntry.Category("sound")
    @ConfigEntry.BoundedDiscrete(max = 100, min = 1)
    public int sound_volume = 75;

    @ConfigEntry.Category("sound")
    public boolean sound_critical = false;

    @ConfigEntry.Category("sound")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public SoundCriticalType sound_critical_type = SoundCriticalType.BELL;

    @ConfigEntry.Category("sound")
    public boolean sound_critical_random_pitch = false;

    @ConfigEntry.Category("crosshair")
    @ConfigEntry.ColorPicker
    public int crosshair_background_color = 0x272727;

    @ConfigEntry.Category("crosshair")
    @ConfigEntry.BoundedDiscrete(max = 100, min = 1)
    public int crosshair_speed = 25;

    @ConfigEntry.Category("crosshair")
    @ConfigEntry.BoundedDiscrete(max = 10, min = 1)
    public int crosshair_rad = 4;

    @ConfigEntry.Category("crosshair")
    @ConfigEntry.BoundedDiscrete(max = 10, min = 1)
    public int crosshair_thick = 2;

    @ConfigEntry.Category("swing_hand")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    @ConfigEntry.Gui.PrefixText
    public SwingStyle swing_hand_style = SwingStyle.BASIC_SWING;

    @ConfigEntry.Category("swing_hand")
    @ConfigEntry.BoundedDiscrete(max = 300, min = 100)
    public int swing_hand_speed = 100;

    @ConfigEntry.Category("swing_hand")
    @ConfigEntry.Gui.PrefixText
    public float swing_hand_xPos = 0.5F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_yPos = -0.3F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_zPos = -0.7F;


    @ConfigEntry.Category("swing_hand")
    @ConfigEntry.Gui.PrefixText
    public float swing_hand_xScale = 0.5F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_yScale = 0.5F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_zScale = 0.5F;

    @ConfigEntry.Category("swing_hand")
    @ConfigEntry.Gui.PrefixText
    public float swing_hand_rotX = 0F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_rotY = 0F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_rotZ = 0F;

    @ConfigEntry.Category("swing_hand")
    @ConfigEntry.Gui.PrefixText
    public float swing_hand_xSwingRot = -80.0F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_ySwingRot = 90F;

    @ConfigEntry.Category("swing_hand")
    public float swing_hand_zSwingRot = 0F;


    @ConfigEntry.Category("cape")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public OpenSelectCapeScreen cape_screen = OpenSelectCapeScreen.SELECT_CAPE;

    @ConfigEntry.Category("cape")
    public CapeTextures cape_texture = CapeTextures.CUSTOM_1UP;

}
