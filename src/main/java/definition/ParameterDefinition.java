package definition;

import java.util.ArrayList;
import java.util.List;

import expr.Expression;

/**
 * Definicion de un parametro: nombre, tipo, textos y expresiones.
 */
public class ParameterDefinition
{
    /**
     * Only DefinitionReader sets these fields. A missing optional attribute leaves label,
     * description or any expression null.
     */
    String name;
    String type;
    String label;
    String description;
    Expression value;
    Expression visible;
    Expression readOnly;
    Expression options;
    Expression onChange;
    final List<ChildDefinition> children = new ArrayList<ChildDefinition>();

    public String getName()
    {
        return name;
    }

    /**
     * Tipo del parametro: la clase Parameter + tipo.
     */
    public String getType()
    {
        return type;
    }

    /**
     * Clave del mensaje de la etiqueta, o null.
     */
    public String getLabel()
    {
        return label;
    }

    public String getDescription()
    {
        return description;
    }

    public Expression getValueExpression()
    {
        return value;
    }

    public Expression getVisibleExpression()
    {
        return visible;
    }

    public Expression getReadOnlyExpression()
    {
        return readOnly;
    }

    public Expression getOptionsExpression()
    {
        return options;
    }

    /**
     * ScriptRunner runs this as a script and skips it when it is null.
     */
    public Expression getOnChangeScript()
    {
        return onChange;
    }

    /**
     * Nodos hijos que se muestran con el parametro.
     */
    public List<ChildDefinition> getChildren()
    {
        return children;
    }
}
