/*
 * Stand-in for the parser of the outside XML library com.a.a, which no registry serves: a small
 * working replacement that hands the XML reading on to the platform's SAX parser. It walks the
 * document and calls each handler whose element path matches the element being read.
 */
package com.a.a;

import com.a.a.a.ElementHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser extends DefaultHandler {
    /** The namespace-aware SAX parser factory every parse uses. */
    private static final SAXParserFactory FACTORY = SAXParserFactory.newInstance();

    static {
        FACTORY.setNamespaceAware(true);
    }

    private final ElementHandler[] handlers;
    private final ArrayList<String[]> elements = new ArrayList<>();
    private final ArrayList<StringBuilder> texts = new ArrayList<>();
    private Object target;
    private volatile boolean stopped;

    public XmlParser(ElementHandler[] handlers) {
        this.handlers = handlers;
    }

    /** Parses the stream, handing the target to the handlers; a stopped parse returns quietly. */
    public void parse(InputStream in, Object target) throws IOException, XmlParseException {
        this.target = target;
        elements.clear();
        texts.clear();
        try {
            FACTORY.newSAXParser().parse(in, this);
        } catch (SAXException e) {
            if (!stopped) {
                throw new XmlParseException(e.getMessage());
            }
        } catch (ParserConfigurationException e) {
            throw new XmlParseException(e.getMessage());
        }
    }

    /** Stops a parse in progress at the next element or text it reads. */
    public void stop() {
        stopped = true;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        checkStopped();
        elements.add(new String[] {uri, localName});
        texts.add(new StringBuilder());
        for (ElementHandler handler : handlers) {
            if (handler.matches(elements)) {
                handler.start(attributes, target);
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        checkStopped();
        if (!texts.isEmpty()) {
            texts.get(texts.size() - 1).append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String text = texts.remove(texts.size() - 1).toString();
        for (ElementHandler handler : handlers) {
            if (handler.matches(elements)) {
                handler.end(text, target);
            }
        }
        elements.remove(elements.size() - 1);
    }

    private void checkStopped() throws SAXException {
        if (stopped) {
            throw new SAXException("parse stopped");
        }
    }
}
