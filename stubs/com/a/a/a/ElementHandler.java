/*
 * Stand-in for the outside XML library com.a.a, which no registry serves: the handlers' type. A
 * handler is told when the element at its path starts and when it ends, with the element's text.
 */
package com.a.a.a;

import java.util.List;

import org.xml.sax.Attributes;

public abstract class ElementHandler {
    protected final Namespaces namespaces;
    private final String[] path;

    /** The path names each element from the root, e.g. "/rss/channel/item/media:content". */
    protected ElementHandler(Namespaces namespaces, String path) {
        this.namespaces = namespaces;
        this.path = path.substring(1).split("/");
    }

    /** Whether the open elements, each {namespace, local name}, are at this handler's path. */
    public final boolean matches(List<String[]> elements) {
        if (elements.size() != path.length) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            if (!namespaces.matches(path[i], elements.get(i)[0], elements.get(i)[1])) {
                return false;
            }
        }
        return true;
    }

    /** The element at this handler's path starts. */
    public void start(Attributes attributes, Object target) {
    }

    /** The element at this handler's path ends, with its own text. */
    public void end(String text, Object target) {
    }
}
