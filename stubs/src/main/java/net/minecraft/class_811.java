// Stand-in for Minecraft's ModelTransformationMode: how an item is displayed.
package net.minecraft;

public enum class_811 {
    field_4321("first_person_left_hand"),
    field_4322("first_person_right_hand");

    private final String name;

    class_811(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
