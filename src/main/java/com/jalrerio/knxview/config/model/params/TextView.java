package com.jalrerio.knxview.config.model.params;

import java.nio.charset.Charset;

import javax.swing.JTextField;

/**
 * Vista de texto limitada a un juego de caracteres
 * ("printable": 0x20..0x7E, o el nombre de un charset).
 */
final class TextView extends FieldView
{
    /**
     * Juego de caracteres admitido.
     */
    private final String charset;
    
    TextView(Parameter parameter, String charset)
    {
        super(parameter, new JTextField(), null);
        
        this.charset = charset;
    }
    
    @Override
    Object parse(String text)
    {
        // "printable" allows only space through tilde, so "café" fails. Any other value must be a
        // charset name, or forName throws. A null result marks text that cannot be held.
        boolean ok = "printable".equals(charset) ? text.matches("[ -~]*")
            : Charset.forName(charset).newEncoder().canEncode(text);
        
        return ok ? text : null;
    }
}
