// Stand-in for Mod Menu's Mod: one mod as the list shows it.
package com.terraformersmc.modmenu.util.mod;

public class Mod {
    private final String id;
    private final String name;

    public Mod(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
