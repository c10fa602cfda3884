// Stand-in for brigadier's Suggestions: the texts Tab offers, without repeats, sorted ignoring case.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> texts) {
        this.list = texts.stream().distinct().sorted(String.CASE_INSENSITIVE_ORDER).toList();
    }

    public List<String> getList() {
        return list;
    }
}
