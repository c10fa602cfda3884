// Stand-in for Minecraft's EntityRendererFactory: only its context, what a renderer is built from.
package net.minecraft;

public interface class_5617 {
    record class_5618(class_898 dispatcher) {}
}
