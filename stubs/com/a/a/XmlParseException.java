/*
 * Stand-in for the outside XML library com.a.a, which no registry serves: the error for a
 * document that can't be parsed.
 */
package com.a.a;

public class XmlParseException extends Exception {
    public XmlParseException(String message) {
        super(message);
    }
}
