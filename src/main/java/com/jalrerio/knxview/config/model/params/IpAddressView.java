package com.jalrerio.knxview.config.model.params;

import javax.swing.JTextField;

/**
 * Vista de direcciones IP: cuatro numeros de 0 a 255.
 */
final class IpAddressView extends FieldView
{
    IpAddressView(Parameter parameter)
    {
        super(parameter, new JTextField(), "((25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(?!$)|$)){4}");
    }
}
