package expr;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlScript;
import org.apache.commons.jexl3.introspection.JexlPermissions;

/**
 * Expresion o script de las definiciones, compilado y evaluado por JEXL.
 */
public class Expression
{
    /**
     * One engine for all expressions, without JEXL's default permission limits, so scripts can
     * call any public method on node, param and project.
     */
    private static final JexlEngine ENGINE =
        new JexlBuilder().permissions(JexlPermissions.UNRESTRICTED).create();

    private final JexlScript script;

    /**
     * @param text Texto de la expresion.
     */
    public Expression(String text)
    {
        // The script is compiled once here, so syntax errors throw at construction, not at
        // evaluation.
        script = ENGINE.createScript(text);
    }

    /**
     * Evalua la expresion.
     *
     * @param context Variables visibles.
     * @return Resultado.
     */
    public Object evaluate(EvalContext context)
    {
        return script.execute(context);
    }
}
