// Stand-in for Mojang's Brigadier (com.mojang.brigadier), written from this mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message, string, cursor);
    }

    private String readWhile(String allowed) {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) && peek() < 128 || allowed.indexOf(peek()) >= 0)) cursor++;
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        return readWhile("_-.+");
    }

    public String readString() throws CommandSyntaxException {
        // Only a double quote opens a quoted string here; Brigadier's reader also accepts a single
        // quote.
        if (!canRead() || peek() != '"') return readUnquotedString();
        StringBuilder out = new StringBuilder();
        cursor++;
        while (canRead()) {
            char c = string.charAt(cursor++);
            if (c == '"') return out.toString();
            if (c == '\\' && canRead()) {
                c = string.charAt(cursor++);
                if (c != '"' && c != '\\') {
                    cursor--;
                    throw error("Invalid escape sequence '" + c + "' in quoted string");
                }
            }
            out.append(c);
        }
        throw error("Unclosed quoted string");
    }

    private <T> T readNumber(String kind, Function<String, T> parser) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789.-".indexOf(peek()) >= 0) cursor++;
        String s = string.substring(start, cursor);
        if (s.isEmpty()) throw error("Expected " + kind);
        try {
            return parser.apply(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid " + kind + " '" + s + "'");
        }
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber("integer", Integer::parseInt);
    }

    public float readFloat() throws CommandSyntaxException {
        return readNumber("float", Float::parseFloat);
    }
}
