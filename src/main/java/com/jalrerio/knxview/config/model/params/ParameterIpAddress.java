package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo texto con caracteristicas de IPs.
 */
class ParameterIpAddress extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        // IP parameters are edited through an IpAddressView.
        return new IpAddressView(this);
    }
    
    @Override
    protected final Object getDefaultValue()
    {
        // When no value expression exists the address starts as all zeros.
        return "0.0.0.0";
    }
}
