// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.suggestion;

/**
 * Holds only text; Brigadier's Suggestion also carries a range and tooltip.
 */
public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
