// Stand-in for the Minecraft 1.20.4 client (intermediary names, see shared/mappings.md): MutableText: literal or translatable content, a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    /**
     * Does not handle %%, which the game turns into a single %.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return method_10862(styleUpdater.apply(style));
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            style = style.with(formatting);
        }
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private String translate() {
        Matcher matcher = ARG.matcher(class_2477.translate(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            Object arg = index < args.length ? args[index] : "";
            String text = arg instanceof class_2561 argText ? argText.getString() : String.valueOf(arg);
            matcher.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        return matcher.appendTail(out).toString();
    }
}
