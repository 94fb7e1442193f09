package com.jalrerio.knxview.config.model.params;

/**
 * Estado de una opcion en un escenario.
 */
final class SceneState
{
    /**
     * La opcion participa en el escenario?
     */
    boolean selected;
    
    /**
     * Valor de la opcion en el escenario.
     */
    Object value;
}
