/*
 * Text parameter edited by a TelegramView whose field gets the node's dpt when set; fallback value
 * is zero.
 */
package com.jalrerio.knxview.config.model.params;

import node.ProjectNode;
import widgets.ValueField;

/**
 * Parametro tipo telegrama bus KNX.
 */
public class ParameterTelegram extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        // Runs only once, from getEditor's first call, so dpt is read when the view is built.
        TelegramView view = new TelegramView(this);
        String dpt;
        
        // Obtiene el nodo:
        ProjectNode node = getNode();
        
        // Configura DPT:
        if((dpt = (String) node.
            getProperty("dpt")) != null)
            ((ValueField) view.getComponent()).setDpt(dpt);
        
        return view;
    }

    @Override
    protected final Object getDefaultValue()
    {
        return 0;
    }
}
