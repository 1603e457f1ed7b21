/*
 * Stand-in for the outside XML library com.a.a, which no registry serves: a handler that is given
 * the named attributes of each element at its path, by the name's position.
 */
package com.a.a.a;

import org.xml.sax.Attributes;

public abstract class a extends b {
    private final String[] names;

    protected a(c parser, String path, String... names) {
        super(parser, path);
        this.names = names;
    }

    @Override
    public void a(Attributes attributes, Object target) {
        for (int i = 0; i < names.length; i++) {
            String value = parser.a(attributes, names[i]);
            if (value != null) {
                a(i, value, target);
            }
        }
    }

    /** Called for each named attribute present, index being the name's position. */
    public abstract void a(int index, String value, Object target);
}
