// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    /**
     * Takes a plain string; Brigadier's constructor takes a type and a Message.
     */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (input == null || cursor < 0) return message;
        int end = Math.min(cursor, input.length());
        return message + " at position " + cursor + ": " + (end > 10 ? "..." : "")
                + input.substring(Math.max(0, end - 10), end) + "<--[HERE]";
    }
}
