package expr;

import org.apache.commons.jexl3.JexlContext;

import com.jalrerio.knxview.config.model.params.Parameter;

import node.ProjectNode;

/**
 * Variables de una expresion: node, param, project y, con cualquier otro nombre, la propiedad del
 * nodo del parametro, que queda observada con la etiqueta dada.
 */
public class EvalContext implements JexlContext
{
    private final Parameter parameter;
    private final String tag;

    /**
     * @param parameter Parametro que evalua.
     * @param tag Etiqueta de la observacion, o null para solo leer.
     */
    public EvalContext(Parameter parameter, String tag)
    {
        this.parameter = parameter;
        this.tag = tag;
    }

    @Override
    public Object get(String name)
    {
        // The parameter must already belong to a node.
        ProjectNode node = parameter.getNode();
        
        if("node".equals(name))
            return node;
        if("param".equals(name))
            return parameter;
        if("project".equals(name))
            return node.getProject();
        // Any other name reads the node's property. With a tag, the parameter is also registered
        // to hear its changes.
        return node.observe(name, tag == null ? null : parameter, tag);
    }

    @Override
    public void set(String name, Object value)
    {
        // Las variables de los scripts se declaran con var.
    }

    @Override
    public boolean has(String name)
    {
        // Every name counts as defined, so unknown names reach get and read as node properties.
        return true;
    }
}
