package com.jalrerio.knxview.config.model.params;

import java.awt.BorderLayout;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import i18n.Messages;

/**
 * Vista que elige un archivo de imagen; el valor es su ruta.
 */
class IconView extends ParameterView
{
    /**
     * Panel de la vista.
     */
    final JPanel panel = new JPanel(new BorderLayout(4, 0));
    
    /**
     * Ruta de la imagen.
     */
    private final JTextField path = new JTextField();
    
    /**
     * Boton para elegir la imagen.
     */
    private final JButton button = new JButton("...");
    
    IconView(Parameter parameter)
    {
        super(parameter);
        
        // The path changes only through the chooser, so nothing typed reaches the parameter.
        path.setEditable(false);
        panel.add(path);
        panel.add(button, BorderLayout.EAST);
        button.addActionListener(e -> choose());
    }
    
    /**
     * Pide la imagen al usuario y asigna su ruta.
     */
    private void choose()
    {
        JFileChooser chooser = new JFileChooser();
        
        chooser.setFileFilter(new FileNameExtensionFilter(
            Messages.getString("imageView.filter"), ImageIO.getReaderFileSuffixes()));
        
        // Cancelling leaves the value unchanged.
        if(chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION)
            parameter.setValue(chooser.getSelectedFile().getPath());
    }
    
    @Override
    public final void onValueChanged(Object value)
    {
        path.setText(value == null ? "" : value.toString());
    }
    
    @Override
    public final void onReadOnlyChanged(boolean value)
    {
        // Disabling the button is enough, since the path field is never editable.
        button.setEnabled(!value);
    }
    
    @Override
    public final JComponent getComponent()
    {
        // The panel is exposed so that subclasses such as ExternalImageView can add to it.
        return panel;
    }
}
