package com.jalrerio.knxview.config.model.params;

import definition.ParameterDefinition;
import node.ProjectNode;

/**
 * Crea los parametros segun el tipo de su definicion.
 */
public final class ParameterFactory
{
    /**
     * Crea la clase "Parameter" + tipo de este paquete y la liga al nodo.
     * 
     * @param node Nodo del parametro.
     * @param def Definicion del parametro.
     * @return Parametro ligado.
     */
    public static Parameter create(ProjectNode node, ParameterDefinition def)
    {
        Parameter parameter;
        
        try
        {
            // Type "Area" gives ParameterArea in this package. The class needs a no-argument
            // constructor.
            parameter = (Parameter) Class.forName(ParameterFactory.class.getPackageName()
                + ".Parameter" + def.getType()).getDeclaredConstructor().newInstance();
        }
        catch(ReflectiveOperationException e)
        {
            // An unknown type, or a failed construction, becomes an IllegalArgumentException whose
            // message is the type.
            throw new IllegalArgumentException(def.getType(), e);
        }
        
        // Attached only after construction, since the constructor takes no arguments.
        parameter.attach(node, def);
        
        return parameter;
    }
}
