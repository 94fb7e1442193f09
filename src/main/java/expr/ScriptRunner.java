package expr;

import com.jalrerio.knxview.config.model.params.Parameter;

/**
 * Ejecuta los scripts onChange con el parametro a mano (param), que puede cancelar el cambio.
 */
public class ScriptRunner
{
    /**
     * @param script Script, o null si no hay.
     * @param parameter Parametro que cambia.
     */
    public void run(Expression script, Parameter parameter)
    {
        if(script != null)
            script.evaluate(new EvalContext(parameter, null));
    }
}
