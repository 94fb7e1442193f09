package com.jalrerio.knxview.config.model.params;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Vista que elige un nodo entre las opciones del parametro.
 */
final class NodeSelectView extends ParameterView
{
    /**
     * Lista de nodos.
     */
    private final JComboBox combo = new JComboBox();
    
    NodeSelectView(Parameter parameter)
    {
        super(parameter);
        
        // Runs before the listener is added, so loading the options writes nothing back.
        onOptionsChanged(parameter.getItems());
        combo.addActionListener(e ->
        {
            // Solo asigna lo que eligio el usuario:
            if(combo.getSelectedItem() != parameter.getValue())
                parameter.setValue(combo.getSelectedItem());
        });
    }
    
    @Override
    public final void onValueChanged(Object value)
    {
        // Goes through the model; the listener's identity test keeps this from writing the value
        // back.
        combo.getModel().setSelectedItem(value);
    }
    
    @Override
    public final void onReadOnlyChanged(boolean value)
    {
        // Disabled rather than hidden, so the current choice stays visible.
        combo.setEnabled(!value);
    }
    
    @Override
    public final void onOptionsChanged(List items)
    {
        // Recarga los nodos conservando el valor:
        combo.setModel(new DefaultComboBoxModel(items == null ? new Object[0] : items.toArray()));
        // A new model preselects its first item; this puts the parameter's value back.
        onValueChanged(parameter.getValue());
    }
    
    @Override
    public final JComponent getComponent()
    {
        return combo;
    }
}
