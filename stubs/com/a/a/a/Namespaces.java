/*
 * Stand-in for the outside XML library com.a.a, which no registry serves: what handlers are built
 * with, the namespace prefixes that their paths and attribute names use. A name without a prefix
 * matches an element of that local name in any namespace.
 */
package com.a.a.a;

import java.util.HashMap;

import org.xml.sax.Attributes;

public class Namespaces {
    private final HashMap<String, String> namespaces = new HashMap<>();

    /** Pairs of prefix and namespace; "xml" is always known. */
    public Namespaces(String... prefixesAndNamespaces) {
        namespaces.put("xml", "http://www.w3.org/XML/1998/namespace");
        for (int i = 0; i + 1 < prefixesAndNamespaces.length; i += 2) {
            namespaces.put(prefixesAndNamespaces[i], prefixesAndNamespaces[i + 1]);
        }
    }

    final boolean matches(String name, String namespace, String localName) {
        int colon = name.indexOf(':');
        if (colon < 0) {
            return name.equals(localName);
        }
        return name.substring(colon + 1).equals(localName)
                && namespace.equals(namespaces.get(name.substring(0, colon)));
    }

    final String getValue(Attributes attributes, String name) {
        int colon = name.indexOf(':');
        if (colon < 0) {
            return attributes.getValue("", name);
        }
        return attributes.getValue(namespaces.get(name.substring(0, colon)), name.substring(colon + 1));
    }
}
