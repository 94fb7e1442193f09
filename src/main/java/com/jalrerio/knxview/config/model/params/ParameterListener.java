package com.jalrerio.knxview.config.model.params;

import java.util.List;

/**
 * Observador de los cambios de un parametro.
 */
public interface ParameterListener
{
    /**
     * Cambio el valor del parametro.
     */
    void onValueChanged(Object value);
    
    /**
     * Cambio el modo de solo lectura.
     */
    void onReadOnlyChanged(boolean value);
    
    /**
     * Cambio la lista de opciones.
     */
    void onOptionsChanged(List items);
}
