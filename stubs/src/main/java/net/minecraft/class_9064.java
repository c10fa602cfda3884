// Stand-in for Minecraft's EntityAttachmentType: kinds of attachment points on an entity.
package net.minecraft;

public enum class_9064 {
    field_47745
}
