package definition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Definicion de un tipo de nodo: propiedades fijas, parametros e hijos.
 */
public class ChildDefinition
{
    String type;
    /**
     * One node is created unless the XML gives a count; a count of zero creates none with the
     * parent.
     */
    int count = 1;
    boolean editable;
    /**
     * DefinitionReader fills these collections, and the getters return the same instances, so
     * callers share and can change them.
     */
    final Map<String, Object> properties = new HashMap<String, Object>();
    final List<ParameterDefinition> parameters = new ArrayList<ParameterDefinition>();
    final List<ChildDefinition> children = new ArrayList<ChildDefinition>();

    /**
     * Clave del tipo de nodo, p. ej. sectionId.page.
     */
    public String getType()
    {
        return type;
    }

    /**
     * Cantidad de nodos de este tipo que se crean con el padre.
     */
    public int getCount()
    {
        return count;
    }

    /**
     * Indica si el usuario puede copiar, mover y eliminar estos nodos.
     */
    public boolean isEditable()
    {
        return editable;
    }

    public Map<String, Object> getProperties()
    {
        return properties;
    }

    public List<ParameterDefinition> getParameters()
    {
        return parameters;
    }

    public List<ChildDefinition> getChildren()
    {
        return children;
    }
}
