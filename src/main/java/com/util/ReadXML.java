package com.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReadXML {

    /**
     * Reads a saved return. For each child element of the document's root, e.g. FORM_ET_3, the
     * map holds an ArrayList of String[]{tag, text} for every leaf element beneath it, in document
     * order; an empty element gives "".
     */
    public Map getXMLValues(String path) throws Exception {

        Map map = new HashMap();

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(new File(path));
        doc.getDocumentElement().normalize();

        NodeList pages = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < pages.getLength(); i++) {
            if (pages.item(i).getNodeType() == Node.ELEMENT_NODE) {
                Element page = (Element) pages.item(i);
                ArrayList list = new ArrayList();
                NodeList nodes = page.getElementsByTagName("*");
                for (int j = 0; j < nodes.getLength(); j++) {
                    Element node = (Element) nodes.item(j);
                    // a leaf element has no element below it
                    if (node.getElementsByTagName("*").getLength() == 0) {
                        list.add(new String[]{node.getTagName(), node.getTextContent()});
                    }
                }
                map.put(page.getTagName(), list);
            }
        }
        return map;
    }
}
