package com.jalrerio.knxview.config.model.params;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Vista previa de una distribucion de hasta cuatro paneles: los
 * marcados se rellenan y el activo se resalta.
 */
final class LayoutPreviewView extends ParameterView
{
    /**
     * Paneles marcados.
     */
    private final boolean[] flags = new boolean[4];
    
    /**
     * Panel activo, -1 si ninguno.
     */
    private int index = -1;
    
    /**
     * Dibujo de la vista previa.
     */
    private final JComponent preview = new JComponent()
    {
        @Override
        protected void paintComponent(Graphics g)
        {
            for(int i = 0; i < 4; i++)
            {
                // Cuadricula de 2x2:
                int x = i % 2 * 30, y = i / 2 * 18;
                
                g.setColor(flags[i] ? Color.GRAY : Color.WHITE);
                // Cells are 28 x 16, which leaves a 2-pixel gap to the next one.
                g.fillRect(x, y, 28, 16);
                g.setColor(i == index ? Color.BLUE : Color.DARK_GRAY);
                // One pixel less than the fill, because drawRect covers width + 1 and height + 1
                // pixels.
                g.drawRect(x, y, 27, 15);
                if(i == index)
                    g.drawRect(x + 1, y + 1, 25, 13);
            }
        }
    };
    
    LayoutPreviewView(Parameter parameter)
    {
        super(parameter);
        
        // Two cells and one gap: 28 + 2 + 28 = 58 wide and 16 + 2 + 16 = 34 high.
        preview.setPreferredSize(new Dimension(58, 34));
    }
    
    /**
     * Marca o desmarca un panel.
     */
    public final void setPreviewFlag(int index, boolean value)
    {
        // index must be between 0 and 3, or the array access throws.
        flags[index] = value;
        preview.repaint();
    }
    
    /**
     * Define el panel activo.
     */
    public final void setPreviewIndex(int value)
    {
        // Values outside 0 to 3, such as -1, highlight no cell.
        index = value;
        preview.repaint();
    }
    
    @Override
    public final JComponent getComponent()
    {
        return preview;
    }
}
