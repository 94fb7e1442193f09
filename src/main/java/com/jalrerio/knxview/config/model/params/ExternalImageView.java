package com.jalrerio.knxview.config.model.params;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import app.Application;
import i18n.Messages;

/**
 * Vista de imagen externa: como la de iconos, con el tamano
 * recomendado para la pantalla del proyecto.
 */
final class ExternalImageView extends IconView
{
    /**
     * Texto del tamano recomendado.
     */
    private final JLabel size = new JLabel();
    
    ExternalImageView(Parameter parameter)
    {
        super(parameter);
        
        // The panel comes from IconView; the size text sits below the path and button.
        panel.add(size, BorderLayout.SOUTH);
        // Fills the size text once on creation; it changes later only when refresh is called
        // again.
        refresh();
    }
    
    /**
     * Muestra el tamano recomendado para la pantalla actual.
     */
    public final void refresh()
    {
        size.setText(Messages.format("imageView.size",
            Application.getInstance().getSettings().observe("display", null, null)));
    }
}
