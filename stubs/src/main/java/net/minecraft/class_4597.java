// Stand-in for Minecraft's VertexConsumerProvider: passed along by renderers, nothing is drawn through it here.
package net.minecraft;

public interface class_4597 {}
