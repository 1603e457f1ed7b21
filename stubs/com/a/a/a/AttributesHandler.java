/*
 * Stand-in for the outside XML library com.a.a, which no registry serves: a handler that is given
 * each named attribute of each element at its path, by the name's position, null where absent.
 */
package com.a.a.a;

import org.xml.sax.Attributes;

public abstract class AttributesHandler extends ElementHandler {
    private final String[] names;

    protected AttributesHandler(Namespaces namespaces, String path, String... names) {
        super(namespaces, path);
        this.names = names;
    }

    @Override
    public void start(Attributes attributes, Object target) {
        for (int i = 0; i < names.length; i++) {
            attribute(i, namespaces.getValue(attributes, names[i]), target);
        }
    }

    /** Called for each named attribute in order, index being the name's position; value is null where it is absent. */
    public abstract void attribute(int index, String value, Object target);
}
