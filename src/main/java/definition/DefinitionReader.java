/*
 * Parses the definitions XML into a tree of ChildDefinition objects. Each node element becomes a
 * definition with its type, count, editable flag, fixed properties, parameters with compiled
 * expressions, and nested nodes; parameters can hold nested nodes too, read by the same recursion.
 * Only direct child elements with the expected tag are read, in document order.
 */
package definition;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import expr.Expression;

/**
 * Lector del XML de definiciones: nodos (node), propiedades fijas (property) y parametros (param).
 */
public final class DefinitionReader
{
    /**
     * Lee las definiciones de los nodos raiz del documento.
     *
     * @param in Contenido XML.
     * @return Definiciones raiz, en orden.
     */
    public static List<ChildDefinition> read(InputStream in)
    {
        try
        {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            List<ChildDefinition> list = new ArrayList<ChildDefinition>();
            // The document element is not a definition itself; its direct node children become the
            // roots.
            readNodes(root, list);
            return list;
        }
        catch(Exception e)
        {
            // Parser errors, a non-numeric count and an expression that fails to compile all end
            // up wrapped here.
            throw new IllegalStateException("Definiciones invalidas", e);
        }
    }

    private static void readNodes(Element parent, List<ChildDefinition> list)
    {
        for(Element e : elements(parent, "node"))
        {
            ChildDefinition def = new ChildDefinition();
            def.type = e.getAttribute("type");
            // Without a count attribute the count stays 1.
            if(e.hasAttribute("count"))
                def.count = Integer.parseInt(e.getAttribute("count"));
            // Only the text true, in any letter case, makes the node editable; a missing attribute
            // gives false.
            def.editable = Boolean.parseBoolean(e.getAttribute("editable"));
            
            // Las propiedades enteras se guardan como Integer:
            for(Element p : elements(e, "property"))
            {
                String value = p.getAttribute("value");
                // For example "12" is stored as Integer 12 and "-3" as -3, while "1.5" stays a
                // String; a digit run too large for an int throws and fails the whole read.
                def.properties.put(p.getAttribute("name"),
                    value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value);
            }
            for(Element p : elements(e, "param"))
            {
                ParameterDefinition param = new ParameterDefinition();
                param.name = p.getAttribute("name");
                param.type = p.getAttribute("type");
                // Unlike name and type, a missing label or description is kept as null rather than
                // as an empty string.
                param.label = attribute(p, "label");
                param.description = attribute(p, "description");
                // Each absent expression attribute stays null, so a parameter can lack any of
                // these expressions.
                param.value = expression(p, "value");
                param.visible = expression(p, "visible");
                param.readOnly = expression(p, "readOnly");
                param.options = expression(p, "options");
                param.onChange = expression(p, "onChange");
                readNodes(p, param.children);
                def.parameters.add(param);
            }
            readNodes(e, def.children);
            list.add(def);
        }
    }

    private static List<Element> elements(Element parent, String tag)
    {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for(int i = 0; i < nodes.getLength(); i++)
            if(nodes.item(i).getNodeType() == Node.ELEMENT_NODE && tag.equals(nodes.item(i).getNodeName()))
                list.add((Element) nodes.item(i));
        return list;
    }

    private static String attribute(Element e, String name)
    {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    private static Expression expression(Element e, String name)
    {
        return e.hasAttribute(name) ? new Expression(e.getAttribute(name)) : null;
    }
}
