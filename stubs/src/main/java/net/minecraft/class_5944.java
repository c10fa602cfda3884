// Stand-in for Minecraft's ShaderProgram: a named shader program.
package net.minecraft;

public record class_5944(String name) {}
